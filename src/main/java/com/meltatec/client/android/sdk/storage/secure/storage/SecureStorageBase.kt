/*
 * Encrypts values under Android Keystore keys named by alias, and decrypts them back into typed
 * values. set stores a value's toString text, so get can only rebuild String or primitive types by
 * parsing that text. Both paths re-initialize the one injected Cipher, so each caller must finish
 * with it before the next init.
 */
package com.meltatec.client.android.sdk.storage.secure.storage

import android.annotation.SuppressLint
import android.util.Base64

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.LogLevel
import com.meltatec.client.android.sdk.storage.interfaces.ISecureStorage
import com.meltatec.client.android.sdk.storage.secure.interfaces.KeyStoreProvider

import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

@SuppressLint("InlinedApi")
internal abstract class SecureStorageBase(
    keyStoreProvider: KeyStoreProvider,
    private val cipher: Cipher
) : ISecureStorage {

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val ALGORITHM = "AES"
        const val BLOCK_MODE = "CBC"
        const val PADDING = "PKCS7Padding"
        const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
        /**
         * 16 bytes is the AES block size, so it is also the length of the IV stored at the front
         * of every payload.
         */
        const val IV_SIZE = 16
        const val KEY_SIZE = 256
    }

    private val keyStore = keyStoreProvider.keyStore

    override fun <T> set(alias: String, value: T): String? {
        return try {
            // ensure value can be serialized
            if (value !is Serializable) {
                log(LogLevel.DEBUG, "Unsupported input type")
                return null
            }

            val cipher = getEncryptCipher(alias)
            // The IV is stored in front of the encrypted data
            val ivAndEncryptedData = ByteArrayOutputStream().apply {
                // No IV is passed to getEncryptCipher, so the cipher makes a fresh random one for
                // each call, which is read back here. Example: storing 42 gives the text "42",
                // which pads to one 16-byte block; with the 16-byte IV that is 32 bytes, or 44
                // Base64 characters.
                write(cipher.iv)
                write(cipher.doFinal(value.serialize()))
            }.toByteArray()
            Base64.encodeToString(ivAndEncryptedData, Base64.DEFAULT)
        } catch (e: Exception) {
            log(LogLevel.ERROR, "Error encrypting data for alias ${obfuscateAlias(alias)}", e)
            null
        }
    }

    /**
     * Here key is the Base64 string returned by set, not a key. A missing alias is refused here
     * because getKey would otherwise create a new key that cannot decrypt old data.
     */
    override fun <T> get(alias: String, key: String, ofType: Class<T>): T? {
        return try {
            if (!keyStore.containsAlias(alias)) {
                log(LogLevel.ERROR, "Alias ${obfuscateAlias(alias)} not found in KeyStore")
                return null
            }

            val ivAndEncryptedData = Base64.decode(key, Base64.DEFAULT)
            // Input that decodes to fewer than 16 bytes throws on this split and ends in the
            // generic catch.
            val iv = ivAndEncryptedData.copyOfRange(0, IV_SIZE)
            val encryptedData = ivAndEncryptedData.copyOfRange(IV_SIZE, ivAndEncryptedData.size)

            val decryptedData = getDecryptCipher(alias, iv).doFinal(encryptedData)

            // Attempt to reconstruct the original data as a string to then convert to the desired type.
            val originalString = String(decryptedData, Charsets.UTF_8)
            // This check also matches Object, CharSequence and other supertypes of String, which
            // all receive the text.
            if (ofType.isAssignableFrom(String::class.java)) return originalString as T

            // Matching uses primitive classes, and parse failures return null. Example: "40000"
            // parses as an Int but lies outside Short's range, so a Short request yields null.
            val resultValue = when {
                ofType.isAssignableFrom(Int::class.javaPrimitiveType) -> originalString.toIntOrNull()
                ofType.isAssignableFrom(Short::class.javaPrimitiveType) -> originalString.toIntOrNull()?.takeIf { it in Short.MIN_VALUE..Short.MAX_VALUE }?.toShort()
                ofType.isAssignableFrom(Long::class.javaPrimitiveType) -> originalString.toLongOrNull()
                ofType.isAssignableFrom(Float::class.javaPrimitiveType) -> originalString.toFloatOrNull()
                ofType.isAssignableFrom(Double::class.javaPrimitiveType) -> originalString.toDoubleOrNull()
                ofType.isAssignableFrom(Byte::class.javaPrimitiveType) -> originalString.toIntOrNull()?.takeIf { it in Byte.MIN_VALUE..Byte.MAX_VALUE }?.toByte()
                ofType.isAssignableFrom(Boolean::class.javaPrimitiveType) -> originalString.toBooleanStrictOrNull()
                else -> {
                    log(LogLevel.ERROR, "Unsupported type: ${ofType.simpleName}")
                    return null
                }
            } ?: return null

            return resultValue as T
        } catch (e: IllegalArgumentException) {
            log(LogLevel.ERROR, "Invalid input format", e)
            null
        } catch (e: Exception) {
            log(LogLevel.ERROR, "Unexpected error during decryption: ${e.message}")
            null
        }
    }

    /**
     * Deleting the entry makes every value encrypted under this alias unreadable. A later set
     * creates a new key.
     */
    override fun remove(alias: String): Boolean {
        return try {
            if (!keyStore.containsAlias(alias)) {
                log(LogLevel.DEBUG, "Alias ${obfuscateAlias(alias)} does not exist.")
                return false
            }

            keyStore.deleteEntry(alias)
            true
        } catch (e: Exception) {
            log(LogLevel.ERROR, "Error removing key for alias ${obfuscateAlias(alias)}", e)
            false
        }
    }

    abstract fun createKey(alias: String): SecretKey

    /**
     * Keys are made lazily: an alias with no secret-key entry gets a new key from the subclass.
     */
    private fun getKey(alias: String): SecretKey {
        val secretKeyEntry = keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry
        return secretKeyEntry?.secretKey ?: createKey(alias)
    }

    private fun getEncryptCipher(alias: String): Cipher {
        cipher.init(Cipher.ENCRYPT_MODE, getKey(alias))
        return cipher
    }

    private fun getDecryptCipher(alias: String, iv: ByteArray): Cipher {
        cipher.init(Cipher.DECRYPT_MODE, getKey(alias), IvParameterSpec(iv))
        return cipher
    }

    /**
     * Any type is turned into text through toString, so decryption can only parse that text back.
     */
    private fun <T> T.serialize(): ByteArray = this.toString().toByteArray(Charsets.UTF_8)

    /**
     * Logs show the alias's hash code rather than the alias, yet equal aliases still match across
     * messages.
     */
    private fun obfuscateAlias(alias: String): String = alias.hashCode().toString()

    /**
     * Levels other than DEBUG, INFO and ERROR are dropped.
     */
    private fun log(level: LogLevel, message: String, e: Throwable? = null) {
        when (level) {
            LogLevel.DEBUG -> Log.logger.debug(message, e)
            LogLevel.INFO -> Log.logger.info(message, e)
            LogLevel.ERROR -> Log.logger.error(message, e)
            else -> { } // Nothing to do
        }
    }
}
