/*
 * Stores, reads and removes single String, Int, Boolean, Float or Long values in a
 * SharedPreferences instance behind the IStorage interface. Each public method catches its own
 * exceptions and reports failure as false or null instead of throwing. Writes go through an editor
 * that is applied in the background. Every log message names the key only by its hash code, passed
 * through the private log helper.
 */
package com.meltatec.client.android.sdk.storage.unsecure

import android.content.SharedPreferences

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.LogLevel
import com.meltatec.client.android.sdk.storage.interfaces.IStorage

class SharedPrefStorage(private val sharedPreferences: SharedPreferences) :
    IStorage {


    override fun <T> set(
        key: String,
        obj: T?
    ): Boolean {
        return try {
            val editor = sharedPreferences.edit()
            // The runtime type picks the editor method, and any type outside these five returns
            // false before anything is applied.
            when (obj) {
                null -> {
                    // A null value deletes the key, then still reaches apply and the success log,
                    // returning true even when the key was absent, unlike remove.
                    editor.remove(key)
                    log(LogLevel.DEBUG, "Key: ${obfuscateKey(key)} removed successfully")
                }

                is String -> editor.putString(key, obj)
                is Int -> editor.putInt(key, obj)
                is Boolean -> editor.putBoolean(key, obj)
                is Float -> editor.putFloat(key, obj)
                is Long -> editor.putLong(key, obj)
                else -> {
                    log(
                        LogLevel.ERROR,
                        "Unsupported type for key: ${obfuscateKey(key)}"
                    )
                    return false
                }
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so true does not mean the value reached disk.
            editor.apply()
            log(LogLevel.DEBUG, "Key: ${obfuscateKey(key)} set successfully")
            true
        } catch (e: IllegalArgumentException) {
            log(
                LogLevel.ERROR, "Failed to set key: ${obfuscateKey(key)}",
                e
            )
            false
        } catch (e: Exception) {
            log(
                LogLevel.ERROR, "Unexpected error while setting key: ${obfuscateKey(key)}",
                e
            )
            false
        }
    }


    /**
     * Only ERROR, DEBUG and INFO are forwarded; any other level is silently dropped.
     */
    private fun log(
        level: LogLevel,
        message: String,
        throwable: Throwable? = null
    ) {
        when (level) {
            LogLevel.ERROR -> Log.logger.error(message, throwable)
            LogLevel.DEBUG -> Log.logger.debug(message, throwable)
            LogLevel.INFO -> Log.logger.info(message, throwable)
            else -> {}
        }
    }

    /**
     * The key's String.hashCode is logged, e.g. "a" becomes "97", so distinct keys can share a
     * label.
     */
    private fun obfuscateKey(key: String): String =
        key.hashCode().toString()


    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, ofType: Class<T>): T? =
        try {
            // Checking contains first keeps the -1 and false defaults below from being returned
            // for a missing key.
            if (!sharedPreferences.contains(key)) {
                null
            } else {

                when (ofType) {
                    String::class.java ->
                        sharedPreferences.getString(key, null) as? T

                    // Primitives must be requested by their primitive class such as int; the boxed
                    // Integer class falls to the else branch.
                    Int::class.javaPrimitiveType ->
                        sharedPreferences.getInt(key, -1) as? T

                    Boolean::class.javaPrimitiveType ->
                        sharedPreferences.getBoolean(key, false) as? T

                    Float::class.javaPrimitiveType ->
                        sharedPreferences.getFloat(key, -1f) as? T

                    Long::class.javaPrimitiveType ->
                        sharedPreferences.getLong(key, -1L) as? T

                    else -> {
                        log(
                            LogLevel.ERROR,
                            "Unsupported type requested for key: ${obfuscateKey(key)}"
                        )
                        null
                    }
                }
            }
        } catch (e: ClassCastException) {
            // Reached when the stored value has another type, because SharedPreferences getters
            // throw ClassCastException for that.
            log(
                LogLevel.ERROR,
                "Type mismatch for key: ${obfuscateKey(key)}. Expected: ${ofType.simpleName}",
                e
            )
            null
        } catch (e: Exception) {
            log(
                LogLevel.ERROR, "Error retrieving key: ${obfuscateKey(key)}",
                e
            )
            null
        }

    override fun remove(
        key: String
    ): Boolean =
        try {
            // A missing key is reported as false here, whereas set with null returns true.
            if (!sharedPreferences.contains(key)) {
                log(
                    LogLevel.DEBUG,
                    "Attempted to remove non-existent key:  ${obfuscateKey(key)}"
                )
                false
            } else {
                val editor = sharedPreferences.edit()
                editor.remove(key)
                editor.apply()

                log(
                    LogLevel.DEBUG,
                    "Key: ${obfuscateKey(key)} removed successfully"
                )
                true
            }

        } catch (e: Exception) {
            log(
                LogLevel.ERROR,
                "Error removing key: ${obfuscateKey(key)}", e
            )
            false
        }
}
