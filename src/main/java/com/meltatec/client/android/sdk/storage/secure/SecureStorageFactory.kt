/*
 * Picks an ISecureStorage implementation. StrongBox-backed storage is chosen on Android P or later
 * when the device reports the StrongBox feature, and plain Keystore storage otherwise. If building
 * either fails, a plain Keystore instance is tried once more, and null is returned when that fails
 * too. Only failures during construction are covered here, because keys are generated later, on
 * the first set.
 */
package com.meltatec.client.android.sdk.storage.secure

import android.content.pm.PackageManager
import android.os.Build

import com.meltatec.client.android.sdk.di.sdkInjector
import com.meltatec.client.android.sdk.storage.interfaces.ISecureStorage
import com.meltatec.client.android.sdk.storage.secure.interfaces.KeyStoreProvider
import com.meltatec.client.android.sdk.storage.secure.providers.DefaultKeyStoreProvider
import com.meltatec.client.android.sdk.storage.secure.storage.KeyStoreStorage
import com.meltatec.client.android.sdk.storage.secure.storage.StrongBoxStorage

import javax.crypto.Cipher

object SecureStorageFactory {

    /**
     * The default cipher transformation matches the block mode and padding that both storages give
     * their keys.
     */
    fun createSecureStorage(
        keyStoreProvider: KeyStoreProvider = DefaultKeyStoreProvider(),
        cipherProvider: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    ): ISecureStorage? =
        try {
            createInstance(keyStoreProvider, cipherProvider)
        } catch (e: Exception) {
            fallbackInstance(keyStoreProvider, cipherProvider)
        }

    private fun createInstance(provider: KeyStoreProvider, cipher: Cipher) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isStrongBoxAvailable()) {
            StrongBoxStorage(provider, cipher)
        } else {
            KeyStoreStorage(provider, cipher)
        }

    private fun fallbackInstance(provider: KeyStoreProvider, cipher: Cipher) =
        try {
            KeyStoreStorage(provider, cipher)
        } catch (e: Exception) {
            null
        }

    /**
     * Any exception while reaching the application context or the package manager counts as no
     * StrongBox, so the factory falls back to plain Keystore storage.
     */
    private fun isStrongBoxAvailable(): Boolean =
        try {
            sdkInjector
                .provideApplicationCache()
                .get()
                .applicationContext
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
        } catch (e: Exception) {
            false
        }
}
