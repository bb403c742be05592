package app.crypto;

import android.util.Base64;

/** The encodings a signed token (JWS) needs. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** Base64url without padding or line breaks, as a JWS's parts are written. */
    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
