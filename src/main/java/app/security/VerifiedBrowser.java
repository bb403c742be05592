package app.security;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The RSA key sizes and cipher transformations the device print's payload encryption accepts.
 */
public final class VerifiedBrowser {
    public static final Set<Integer> rsaKeySize = new HashSet<>(Arrays.asList(1024, 2048, 4096));
    public static final Set<String> rsaTransformation = new HashSet<>(Arrays.asList("RSA/ECB/PKCS1Padding",
            "RSA/ECB/OAEPWithSHA-1AndMGF1Padding", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"));
}
