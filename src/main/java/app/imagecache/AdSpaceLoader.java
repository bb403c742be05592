package app.imagecache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.model.LocalStorageModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.network.TraceHelper;
import app.ui.AppUtils;

/**
 * The app's secure local store for the remembered user id ("username"), the fingerprint login's token and masked user
 * ("touchtoken", "touchidusername") and the quick-balance token ("instatoken", "instadata"). Values are encrypted with
 * an AES key held in the Android key store and kept in private preferences. When the key store cannot be opened
 * (error code 1) or a value cannot be decrypted (error code 2), the model read back carries that code and no value.
 * An instance also loads an advertisement's image (load(url, view, progress)) off the UI thread.
 */
public final class AdSpaceLoader {
    private static final String KEY_ALIAS = "secure_store_key";
    private static AdSpaceLoader instance;

    public KeyStore keyStore;
    public final app.logging.Logger logger = app.logging.Logger.initLogger("AdSpaceLoader");
    private final SharedPreferences prefs;

    /** Kind 12: the attestation server's JWS validation request (server URL, access key, tenant, device id, JWS). */
    public String url;
    public String accessKey;
    public String tenantId;
    public String androidId;
    public String jwsResponse;

    /** The replay sender's kind: its executor (an app.executor.CallbackExecutor) and how its last send ended. */
    public Object executor;
    public app.reason.SendStatus status;

    public AdSpaceLoader(int kind) {
        prefs = null;
    }

    public AdSpaceLoader(Context context) {
        prefs = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE);
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                generator.generateKey();
            }
        } catch (Exception e) {
            keyStore = null;
        }
    }

    /**
     * Shows the ad image at url in the image view: the progress bar shows while it downloads, and
     * an image that cannot be fetched leaves the view empty.
     */
    public void loadAdSpace(String url, android.widget.ImageView imageView, androidx.core.widget.ContentLoadingProgressBar progress) {
        progress.show();
        new Thread(() -> {
            android.graphics.Bitmap bitmap = null;
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                bitmap = android.graphics.BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                logger.debug("ad image not loaded: " + e.getMessage());
            }
            final android.graphics.Bitmap image = bitmap;
            imageView.post(() -> {
                progress.hide();
                if (image != null) imageView.setImageBitmap(image);
            });
        }).start();
    }

    public static synchronized AdSpaceLoader getInstance() {
        if (instance == null) {
            instance = new AdSpaceLoader(MNTMBApplication.context);
        }
        return instance;
    }

    /** Stores the value; returns the number of values written (0 when it could not be encrypted). */
    public int saveValue(String key, String value) {
        if (keyStore == null || value == null) {
            return 0;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_ALIAS, null));
            String iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
            String data = Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            prefs.edit().putString(key, iv + ":" + data).commit();
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public int putString(String key, String value) {
        return saveValue(key, value);
    }

    /** Removes the value; returns the number of values removed. */
    public int remove(String key) {
        if (!prefs.contains(key)) {
            return 0;
        }
        prefs.edit().remove(key).commit();
        return 1;
    }

    public int removeValue(String key) {
        return remove(key);
    }

    public int removeModel(String key) {
        return remove(key);
    }

    /** The stored value decrypted, or null; error holds the key store error code (0 when none). */
    private String read(String key, int[] error) {
        if (keyStore == null) {
            error[0] = 1;
            return null;
        }
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            String[] parts = stored.split(":", 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore.getKey(KEY_ALIAS, null),
                    new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            error[0] = 2;
            return null;
        }
    }

    /** The value under key in the model that its readers use. */
    public LocalStorageModel load(String key) {
        int[] error = new int[1];
        String value = read(key, error);
        if (error[0] != 0) {
            return new LocalStorageModel(error[0]);
        }
        switch (key) {
            case "touchtoken":
                return new LocalStorageModel(value, value != null);
            case "instatoken":
                return new LocalStorageModel(value);
            case "instadata":
            case "touchidusername":
                return new LocalStorageModel(value, value);
            default:
                return new LocalStorageModel(value, value == null ? null : AppUtils.maskAllButLast3(value));
        }
    }

    public void loadImage(String url, ImageView view, ContentLoadingProgressBar progress) {
        load(url, view, progress);
    }

    /** Shows the image at the URL in the view, hiding the progress indicator when done; nothing on failure. */
    public void load(String url, ImageView view, ContentLoadingProgressBar progress) {
        new Thread(() -> {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                TraceHelper.instrument(connection);
                try (java.io.InputStream in = TraceHelper.getInputStream(connection)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // the advertisement is not shown
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final Bitmap image = bitmap;
            view.post(() -> {
                if (image != null) {
                    view.setImageBitmap(image);
                }
                if (progress != null) {
                    progress.hide();
                }
            });
        }).start();
    }

    public LocalStorageModel getModel(String key) {
        return load(key);
    }

    public LocalStorageModel loadModel(String key) {
        return load(key);
    }

    public LocalStorageModel getValue(String key) {
        return load(key);
    }

    public LocalStorageModel getStoredModel(String key) {
        return load(key);
    }

    public LocalStorageModel getStorageModel(String key) {
        return load(key);
    }
}
