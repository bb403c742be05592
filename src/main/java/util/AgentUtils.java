package util;

import android.util.Log;

/**
 * The monitoring agent's log helper (written from its callers in app.sessions).
 */
public final class AgentUtils {
    private AgentUtils() {
    }

    public static void logDebug(String message) {
        Log.d("AgentUtils", message);
    }
}
