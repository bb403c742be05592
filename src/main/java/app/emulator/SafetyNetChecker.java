/*
 * Runs a SafetyNet attestation for the app and sends the outcome either to background verification
 * tasks or to a local check of the signed result. The constructor trims the three tokens and sets
 * up the retry handler and a two-thread pool. When any token is present, it also works out the
 * hashed device id and the signing-certificate digests that later requests carry.
 * requestAttestation starts the call with this object as both listeners. Success goes through
 * handleResponse, while failure posts a delayed retry message with exponential backoff.
 */
package app.emulator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import f.MessageHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.imagecache.AdSpaceLoader;
import app.attestation.request.VerificationRequest;
import app.attestation.AttestationTask;

public final class SafetyNetChecker implements OnSuccessListener, OnFailureListener, Retryable {

    public final Context context;
    public final String apiKey;
    public String primaryToken;
    public String secondaryToken;
    public final boolean attestEnabled;
    public String thirdToken;
    /**
     * Weak so that the checker does not keep the result view alive; each use checks get() for
     * null.
     */
    public final WeakReference listenerRef;
    public boolean hasCredentials;
    /**
     * Holds the retry count and the handler that receives the delayed retry message; onFailure
     * locks on it while updating both.
     */
    public final HandlerHolder retryState;
    public final ExecutorService executor;
    public SafetyNetClient client;
    public byte[] requestBytes;
    public String deviceIdHash;
    public String packageName;
    public ArrayList certificateHashes;
    public String jwsResult;
    /**
     * Callbacks for the two task kinds: type 0 goes with the request that has no attestation
     * result, and type 1 with the request carrying a JWS.
     */
    public final ResultHandler unverifiedSender = new ResultHandler(this, 0);
    public final ResultHandler verifiedSender = new ResultHandler(this, 1);

    public SafetyNetChecker(Context context, String apiKey, String primaryToken, String secondaryToken, boolean attestEnabled, String thirdToken, ResultSink view) {
        this.context = context;
        this.apiKey = apiKey;
        this.primaryToken = primaryToken;
        this.secondaryToken = secondaryToken;
        this.attestEnabled = attestEnabled;
        this.thirdToken = thirdToken;
        this.listenerRef = new WeakReference(view);

        // Trimming happens before the credential check, so a whitespace-only token becomes an
        // empty string and still counts as present.
        if (this.primaryToken != null) {
            this.primaryToken = this.primaryToken.trim();
        }

        if (this.secondaryToken != null) {
            this.secondaryToken = this.secondaryToken.trim();
        }

        if (this.thirdToken != null) {
            this.thirdToken = this.thirdToken.trim();
        }

        // Any one non-null token switches on the server path and the precomputation below.
        hasCredentials = (this.primaryToken != null || this.secondaryToken != null || this.thirdToken != null);

        retryState = new HandlerHolder();
        retryState.retryCount = 0;
        // The handler references the holder weakly and the holder references this checker weakly,
        // so a posted message pins neither object.
        if (retryState.handler == null) {
            MessageHandler messageHandler = new MessageHandler(1);
            messageHandler.ownerRef = new WeakReference(retryState);
            retryState.handler = messageHandler;
        }
        retryState.handler = retryState.handler;
        retryState.listenerRef = new WeakReference(this);
        // Clears any queued message and resets the count, so retries start from the first 500 ms
        // delay.
        retryState.cancelPendingMessage();
        retryState.retryCount = 0;
        executor = Executors.newFixedThreadPool(2);

        if (hasCredentials) {
            DecimalFormat format = PropertyUtils.decimalFormat;
            // Only the second and third tokens are Base64-encoded, with default flags, which add
            // line breaks; the first token is sent just as trimmed.
            String encodedSecondary = this.secondaryToken == null ? null : Base64.encodeToString(this.secondaryToken.getBytes(), 0);
            this.secondaryToken = encodedSecondary;
            String encodedThird = this.thirdToken == null ? null : Base64.encodeToString(this.thirdToken.getBytes(), 0);
            this.thirdToken = encodedThird;

            // A null android_id makes getBytes throw inside the try below, which is caught, so
            // deviceIdHash ends up null.
            String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");

            // The device id is replaced by its upper-case hex SHA-256 digest when hashing succeeds.
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] deviceBytes = deviceId.getBytes(StandardCharsets.UTF_8);
                byte[] hashed = digest.digest(deviceBytes);
                char[] hexChars = new char[hashed.length * 2];

                // Each byte becomes two hex characters, high nibble first. For example, 0xAB (171)
                // gives 171>>>4 = 10, which is 'A', and 171&15 = 11, which is 'B'. A 32-byte
                // digest therefore yields 64 characters.
                for (int i = 0; i < hashed.length; ++i) {
                    int valueByte = hashed[i] & 255;
                    hexChars[i * 2] = PropertyUtils.hexDigits[valueByte >>> 4];
                    hexChars[i * 2 + 1] = PropertyUtils.hexDigits[valueByte & 15];
                }

                deviceId = new String(hexChars);
            } catch (Exception ignored) {
            }

            deviceIdHash = deviceId;
            packageName = context.getPackageName();
            Context ctx = context;
            ArrayList hashes = new ArrayList();
            PackageManager packageManager = ctx.getPackageManager();

            Signature[] signatures = null;
            try {
                // From API 28 the signers come from SigningInfo, and older releases use the
                // signatures field. If the lookup fails, the list stays empty but is still
                // assigned.
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
                    signatures = packageInfo.signatures;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (signatures != null) {
                for (Signature signature : signatures) {
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        digest.update(signature.toByteArray());
                        byte[] digestBytes = digest.digest();
                        // Flag 2 is NO_WRAP, so each 32-byte digest becomes a single line of 44
                        // Base64 characters.
                        String encoded = Base64.encodeToString(digestBytes, 2);
                        hashes.add(encoded);
                    } catch (NoSuchAlgorithmException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            certificateHashes = hashes;
        }
    }

    /**
     * The output is 24 fresh random bytes followed by the seed in the platform default charset, so
     * a seed "abc" gives 27 bytes. A null seed throws NullPointerException, which is not caught.
     */
    public static byte[] buildNonce(String seed) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] randomBytes = new byte[24];
        new SecureRandom().nextBytes(randomBytes);

        try {
            output.write(randomBytes);
            output.write(seed.getBytes());
            return output.toByteArray();
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * The client is created on first use. Any throwable while starting is swallowed, so onFailure
     * is not called and no retry is scheduled for that case.
     */
    public final void requestAttestation(byte[] requestBytes) {
        try {
            if (client == null) {
                client = SafetyNet.getClient(context);
            }

            Task task = client.attest(requestBytes, apiKey);
            task.addOnSuccessListener(this);
            task.addOnFailureListener(this);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Treats the value as a compact JWS with exactly three dot-separated parts and reads the
     * middle part as URL-safe Base64 JSON. A missing key counts as passing, so
     * {"basicIntegrity":false} alone returns early, while both fields false reaches the listener.
     * Malformed input returns silently.
     */
    public final void setAdvertisingId(String value) {
        if (value == null) {
            return;
        }

        try {
            String[] tokenParts = value.split("\\.");
            if (tokenParts.length != 3) {
                return;
            }

            String payload = new String(Base64.decode(tokenParts[1], Base64.URL_SAFE));
            JSONObject json = new JSONObject(payload);
            boolean basicIntegrity = !json.has("basicIntegrity") || json.getBoolean("basicIntegrity");
            boolean ctsProfile = !json.has("ctsProfileMatch") || json.getBoolean("ctsProfileMatch");
            // Only a result failing both integrity checks is reported to the listener.
            if (ctsProfile || basicIntegrity) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        if (listenerRef != null) {
            try {
                // The view must also implement IntegrityListener; a failing cast is caught and
                // ignored.
                if (listenerRef.get() != null) {
                    ((IntegrityListener) (ResultSink) listenerRef.get()).onIntegrityCheckFailed();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFailure(final Exception exception) {
        if (retryState != null) {
            synchronized (retryState) {
                retryState.retryCount++;

                // Any queued retry is cancelled before a new one is posted.
                retryState.cancelPendingMessage();
                // Exponential backoff starting at 500 ms.
                long delay = (long) Math.pow(2.0D, (double) (Math.max(0, retryState.retryCount - 1))) * 500L;
                // Recreates the handler if it is missing, the same way the constructor does.
                if (retryState.handler == null) {
                    MessageHandler messageHandler = new MessageHandler(1);
                    messageHandler.ownerRef = new WeakReference(retryState);
                    retryState.handler = messageHandler;
                }
                // Message 1420 is posted after the computed delay: a count of 1 waits 500 ms, 2
                // waits 1000 ms and 3 waits 2000 ms, doubling with no cap.
                retryState.handler.sendEmptyMessageDelayed(1420, delay);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // This listener is registered only by requestAttestation, whose attest task produces an
        // AttestationResponse.
        handleResponse((SafetyNetApi.AttestationResponse) result);
    }

    /**
     * Builds a VerificationRequest from the prepared tokens, device hash and certificate list,
     * with no attestation result, and runs it on the pool with callback type 0. These fields are
     * null if no token was supplied at construction.
     */
    public final void markPenultimateTrue() {
        ArrayList hashes = certificateHashes;
        VerificationRequest request = new VerificationRequest();
        request.url = primaryToken;
        request.accessKey = secondaryToken;
        request.tenantId = thirdToken;
        request.androidId = deviceIdHash;
        request.packageName = packageName;
        request.certificateDigests = hashes;
        AttestationTask task = new AttestationTask(unverifiedSender, 0);
        task.payload = request;
        ExecutorService service = executor;
        // A task offered after shutdown is dropped without notice.
        if (service != null && !service.isShutdown()) {
            service.submit(task);
        }
    }

    /**
     * A null response does nothing. Otherwise the JWS is stored. With tokens it is sent to the
     * server task (type 1) together with the tokens and device hash, and without tokens it is
     * checked locally by setAdvertisingId.
     */
    public final void handleResponse(SafetyNetApi.AttestationResponse response) {
        if (response != null) {
            String jwsResult = response.getJwsResult();
            this.jwsResult = jwsResult;

            if (hasCredentials) {
                AdSpaceLoader loader = new AdSpaceLoader(12);
                loader.url = primaryToken;
                loader.accessKey = secondaryToken;
                loader.tenantId = thirdToken;
                loader.androidId = deviceIdHash;
                loader.jwsResponse = jwsResult;
                AttestationTask task = new AttestationTask(verifiedSender, 1);
                task.payload = loader;
                ExecutorService service = executor;
                if (service != null && !service.isShutdown()) {
                    service.submit(task);
                }
            } else {
                setAdvertisingId(jwsResult);
            }
        }
    }
}
