/*
 * Stand-in for the parts of an Android device that the MobileFirst client reads and that Robolectric's JVM lacks, for
 * the host to set up before the app's Application runs (WLClient.createInstance reads the first two):
 * - the device's Settings.Secure ANDROID_ID (the client keys its encrypted preferences with it),
 * - the runtime's "http.agent" system property (the client's user agent is built on it),
 * - Android's "AndroidOpenSSL" security provider, with which the client makes the RSA key pair it registers with
 *   (here its RSA key-pair generator hands on to the JDK's).
 */
package stubs.mfp;

import android.content.Context;
import android.provider.Settings;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

public final class AndroidPlatform {
    private AndroidPlatform() {
    }

    public static void prepare(Context context) {
        if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11");
        }
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; robolectric Build/AP4A)");
        }
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(new OpenSslProvider());
        }
    }

    private static final class OpenSslProvider extends Provider {
        OpenSslProvider() {
            super("AndroidOpenSSL", "1.0", "RSA key pairs from the JDK, standing in for Android's provider");
            putService(new Service(this, "KeyPairGenerator", "RSA", RsaKeyPairGenerator.class.getName(), null, null));
        }
    }

    public static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
        private final KeyPairGenerator jdk;

        public RsaKeyPairGenerator() throws NoSuchAlgorithmException {
            jdk = KeyPairGenerator.getInstance("RSA");
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            jdk.initialize(keysize, random);
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            jdk.initialize(params, random);
        }

        @Override
        public KeyPair generateKeyPair() {
            return jdk.generateKeyPair();
        }
    }
}
