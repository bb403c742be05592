/*
 * Supplies SecureStorageBase with AES keys generated in the Android Keystore without hardware
 * isolation.
 */
package com.meltatec.client.android.sdk.storage.secure.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.meltatec.client.android.sdk.storage.secure.interfaces.KeyStoreProvider

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal class KeyStoreStorage(
    keyStoreProvider: KeyStoreProvider,
    cipherProvider: Cipher
) : SecureStorageBase(keyStoreProvider, cipherProvider) {

    /**
     * Generates a 256-bit key restricted to CBC mode with PKCS7 padding, for encryption and
     * decryption. The key is stored under the alias. The spec is passed to init inside apply, so
     * the generator is configured before generateKey runs.
     */
    override fun createKey(alias: String): SecretKey =
        KeyGenerator.getInstance(ALGORITHM, ANDROID_KEY_STORE)
            .apply {
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(PADDING)
                    .setKeySize(KEY_SIZE)
                    .build().also(::init)
            }.generateKey()
}
