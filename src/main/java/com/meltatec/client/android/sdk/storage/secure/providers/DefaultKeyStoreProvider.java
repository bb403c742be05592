/*
 * Supplies the Android system key store, creating and loading a new KeyStore of type
 * "AndroidKeyStore" on every call.
 */
package com.meltatec.client.android.sdk.storage.secure.providers;

import com.meltatec.client.android.sdk.storage.secure.interfaces.KeyStoreProvider;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class DefaultKeyStoreProvider implements KeyStoreProvider {

   @Override
   public KeyStore getKeyStore()
      throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      // Throws KeyStoreException if no provider offers this type on the device.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      // A KeyStore must be loaded before use; AndroidKeyStore takes no stream or password, so null
      // is passed.
      keyStore.load(null);
      return keyStore;
   }
}
