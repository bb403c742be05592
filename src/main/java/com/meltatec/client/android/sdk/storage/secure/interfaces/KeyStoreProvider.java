/*
 * Source of a java.security KeyStore. Implementations may throw the I/O, key store, algorithm or
 * certificate exceptions that getting and loading a key store can raise.
 */
package com.meltatec.client.android.sdk.storage.secure.interfaces;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface KeyStoreProvider {

   KeyStore getKeyStore()
      throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

}
