/*
 * Stand-in for the MobileFirst client's native library libauthjni.so, which answers the server's application-
 * authenticity challenge (appAuthenticity): it is built for Android only, and the JVM cannot load it. Here it is a
 * Robolectric shadow of the one class that loads it, com.worklight.common.security.AppAuthenticityToken (set up in
 * src/test/resources/robolectric.properties): a1(context, nonce) answers with a SHA-256 digest of the nonce and the
 * application's identity (package name and version, as the device's package manager gives them). The stand-in server
 * checks the answer against the identity the client registered.
 */
package stubs.mfp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.worklight.common.security.AppAuthenticityToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

@Implements(value = AppAuthenticityToken.class, isInAndroidSdk = false)
public class AppAuthenticity {
    static final String ALGORITHM = "SHA-256";

    /** No native library to load. */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected String a1(Context context, String nonce) throws PackageManager.NameNotFoundException {
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return answer(nonce, app.packageName, app.versionName);
    }

    static String answer(String nonce, JsonObject registration) {
        JsonObject application = registration.getAsJsonObject("application");
        return answer(nonce, application.get("id").getAsString(), application.get("version").getAsString());
    }

    private static String answer(String nonce, String appId, String version) {
        try {
            byte[] digest = MessageDigest.getInstance(ALGORITHM)
                    .digest((nonce + "|" + appId + "|" + version).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
