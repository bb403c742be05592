package tracking;

import org.json.JSONObject;

import app.prefs2.AnalyticsSender;

/** Sends a user-experience record (an action, its page, flow and result, as QBuilder makes it) to the analytics log. */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    public static void trackEvent(JSONObject event) {
        AnalyticsSender.send(event.toString(), "QuantumEvent");
    }

    public static void sendAnalytics(JSONObject event) {
        trackEvent(event);
    }

    public static void sendEvent(JSONObject event) {
        trackEvent(event);
    }

    /** A numbered event with its value. */
    public static void sendEvent(int eventId, String value) {
        try {
            trackEvent(new JSONObject().put("eventId", eventId).put("value", value));
        } catch (org.json.JSONException e) {
            // a number and a string are always accepted
        }
    }
}
