/*
 * Loads a Java-serialized KeyPair stored Base64-encoded in Worklight security preferences, under
 * an alias supplied by a subclass, and keeps it in memory per alias.
 */
package app.security;

import android.content.Context;
import android.util.Base64;

import com.worklight.common.Logger;
import com.worklight.common.WLConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.KeyPair;
import java.util.HashMap;

// Caches key pairs read from the security preferences, keyed by alias.
public abstract class KeyPairStore {
    public static final Logger LOG = Logger.getInstance("wl.certManager");

    /**
     * Entries are only ever added, never removed, so a preference changed after the first load is
     * not read again.
     */
    public final HashMap<String, KeyPair> keyPairCache = new HashMap<>();

    public Context context;

    public abstract String getKeyAlias();

    public final KeyPair getKeyPair() throws ClassNotFoundException {
        String keyAlias = getKeyAlias();
        // A cached pair skips the preference read and the decoding entirely.
        if (keyPairCache.get(keyAlias) == null) {
            String keyString = WLConfig.getInstance().readSecurityPref(getKeyAlias());
            if (keyString == null) {
                LOG.debug("There is no KeyPair in memory-getKeyPair");
                return null;
            }
            // Flag 0 is Base64.DEFAULT.
            byte[] keyBytes = Base64.decode(keyString, 0);
            int length = keyBytes.length;
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(keyBytes);
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                Object stored = objectInputStream.readObject();
                // A stored object that is not a KeyPair is not cached, so the final lookup returns
                // null. A ClassNotFoundException from readObject propagates to the caller.
                if ((stored instanceof KeyPair)) {
                    keyPairCache.put(keyAlias, (KeyPair) stored);
                }
                objectInputStream.close();
                byteArrayInputStream.close();
            } catch (IOException e) {
                // Corrupt or truncated data makes the method return null.
                e.printStackTrace();
                return null;
            }
        }
        return keyPairCache.get(keyAlias);
    }
}
