/*
 * Stand-in for part of the monitoring agent (not served): the crash properties (toCrashJson, for
 * app.sessions.CrashEventAction).
 */
package resources;

public abstract class CrashProperties {
    /** A crash's properties: the exception's type, message and stack trace. */
    public static org.json.JSONObject toCrashJson(Throwable throwable) throws org.json.JSONException {
        return new org.json.JSONObject().put("exception.type", throwable.getClass().getName())
                .put("exception.message", throwable.getMessage())
                .put("exception.stack_trace", android.util.Log.getStackTraceString(throwable));
    }
}
