package util;

import android.util.Log;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The monitoring agent's log helper (written from its callers in app.sessions).
 */
public final class AgentUtils {
    /** Numbers the agent's tags in the order they are made. */
    public static final AtomicInteger eventSequence = new AtomicInteger();

    private AgentUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void logDebug(String message) {
        Log.d("AgentUtils", message);
    }

    public static void logInfo(String message) {
        Log.i("AgentUtils", message);
    }

    /** Notes an error (its callers pass no message). */
    public static void logError() {
        Log.e("AgentUtils", "error");
    }
}
