/*
 * Supplies SecureStorageBase with keys that must be generated inside StrongBox hardware.
 */
package com.meltatec.client.android.sdk.storage.secure.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.meltatec.client.android.sdk.storage.secure.interfaces.KeyStoreProvider

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal class StrongBoxStorage(
    keyStoreProvider: KeyStoreProvider,
    cipherProvider: Cipher
) : SecureStorageBase(keyStoreProvider, cipherProvider) {

    /**
     * The spec matches KeyStoreStorage except for requiring StrongBox backing. On a device without
     * StrongBox, Android rejects generation with StrongBoxUnavailableException. That happens
     * during the first set, whose catch logs it and returns null.
     */
    override fun createKey(alias: String): SecretKey =
        KeyGenerator.getInstance(ALGORITHM, ANDROID_KEY_STORE).apply {
            // Extra key configuration for StrongBox-backed storage
            KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setKeySize(KEY_SIZE)
                    .setIsStrongBoxBacked(true)
                .build().also(::init)
        }.generateKey()
}
