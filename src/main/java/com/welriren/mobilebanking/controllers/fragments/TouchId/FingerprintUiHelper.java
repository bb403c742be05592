/*
 * Wraps FingerprintManager authentication for a Callback supplied by the caller. authenticate
 * creates an AES key in the Android key store that requires user authentication. It then wraps an
 * encrypting cipher for that key in a CryptoObject and starts a scan if hardware is present. The
 * system callbacks are mapped to onSucceeded, onFailed and onError. cancelAuthentication and the
 * cancelled flag keep cancellations out of onError. The cancellation signal is per-scan state
 * shared by authenticate and cancelAuthentication.
 */
package com.welriren.mobilebanking.controllers.fragments.TouchId;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyStore;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import app.ui.AppUtils;

import app.imagecache.AdSpaceLoader;

import app.logging.Logger;

import unnamed.ErrorLogger;

@TargetApi(23)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {
    public final Logger logger = Logger.initLogger("FingerprintUiHelper");

    public final FingerprintManager fingerprintManager;
    public final Callback callback;
    public CancellationSignal cancellationSignal;
    /**
     * Becomes true once cancelAuthentication runs for the current scan. authenticate resets it
     * when it starts a new scan.
     */
    public boolean cancelled;

    public FingerprintUiHelper(FingerprintManager fingerprintManager, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
    }

    public final boolean isHardwareAvailable() {
        FingerprintManager manager = this.fingerprintManager;
        // A null manager counts as no hardware rather than throwing.
        return manager != null && manager.isHardwareDetected();
    }

    public final void authenticate() {
        // The key store comes from the shared AdSpaceLoader instance. When it is null, no cipher
        // is built and nothing is reported to the callback.
        AdSpaceLoader keyStoreHelper = AdSpaceLoader.getInstance();
        Logger keyStoreLogger = keyStoreHelper.logger;
        KeyStore keyStore = keyStoreHelper.keyStore;
        Cipher cipher = null;
        try {
            if (keyStore != null) {
                // Creates a key that can only be used after the user authenticates
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // The CBC block mode and PKCS7 padding set here must match the transformation
                // passed to Cipher.getInstance below. Otherwise init throws and the catch reports
                // onError.
                keyGenerator.init(new KeyGenParameterSpec.Builder("default_key", 3).setBlockModes("CBC")
                        .setUserAuthenticationRequired(true).setEncryptionPaddings("PKCS7Padding").build());
                keyGenerator.generateKey();
                SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE. Initialising the cipher with the key that
                // requires authentication is what binds the CryptoObject to that key.
                instance.init(1, key);
                cipher = instance;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:addUserName(), Type:Key store initialization error "), keyStoreLogger);
            Map errorMap = AppUtils.cachedValues;
            this.callback.onError();
        }
        // With no cipher (no key store, or a key error), authentication never starts. A key
        // error is reported through onError.
        if (cipher != null) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            if (this.isHardwareAvailable()) {
                this.cancellationSignal = new CancellationSignal();
                this.cancelled = false;
                // Passes flag 0 and a null handler. Results come back through this object's
                // overridden callbacks.
                this.fingerprintManager.authenticate(cryptoObject, this.cancellationSignal, 0, this, null);
            }
        }
    }

    public final void cancelAuthentication() {
        if (this.cancellationSignal != null) {
            // Set before cancel() so the error callback it triggers is not reported as onError.
            // Clearing the signal makes repeat calls no-ops.
            this.cancelled = true;
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Code 5 is FINGERPRINT_ERROR_CANCELED, so cancellations, whether ours or the system's,
        // never reach onError.
        if ((this.cancelled ^ true) && errorCode != 5) {
            this.callback.onError();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // Forwarded for each fingerprint that is not recognised, separately from onError.
        this.callback.onFailed();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.callback.onSucceeded();
    }

    public interface Callback {
        void onSucceeded();

        void onError();

        void onFailed();
    }
}
