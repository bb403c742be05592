package app.emulator;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class SafetyNetChecker {
    public boolean attested;
    public byte[] requestBytes;
    public HandlerHolder retryState;
    public ExecutorService executor;

    public SafetyNetChecker(Context context, String apiKey, String primaryToken, String secondaryToken,
                            boolean attestEnabled, String thirdToken, ResultSink view) {
    }

    public static byte[] buildNonce(String seed) {
        return null;
    }

    public void requestAttestation(byte[] requestBytes) {
    }

    public void markPenultimateTrue() {
    }
}
