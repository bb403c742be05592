package app.prefs2;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.worklight.common.WLAnalytics;

import org.json.JSONObject;

/**
 * Hands analytics records (JSON text) to the MobileFirst analytics log, under a category or a tag; the MobileFirst
 * client sends that log to its server.
 */
public final class AnalyticsSender {

    private AnalyticsSender() {
    }

    public static void send(String json, String tag) {
        try {
            WLAnalytics.log(tag, new JSONObject(json));
        } catch (Exception e) {
            // a record that is not JSON is not logged
        }
    }

    public static void send(AnalyticsCategory category, String json) {
        send(json, category.name());
    }

    public static void sendWithTag(String json, String tag) {
        send(json, tag);
    }

    public static void sendTagged(String json, String tag) {
        send(json, tag);
    }

    public static void post(String json, String tag) {
        send(json, tag);
    }

    public static void logEvent(String json, String tag) {
        send(json, tag);
    }

    public static void sendAnalytics(String json, String tag) {
        send(json, tag);
    }

    public static void sendAnalytics(AnalyticsCategory category, String json) {
        send(category, json);
    }

    public static void trackPageLoad(AnalyticsCategory category, String json) {
        send(category, json);
    }

    public static void trackPageAnalytics(String json, String tag) {
        send(json, tag);
    }

    public static void trackEvent(String json, String tag) {
        send(json, tag);
    }

    /** The navigation controller of a fragment's host (the capture SDK's click handlers call it here). */
    public static androidx.navigation.NavController navController(androidx.fragment.app.Fragment fragment) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }
}
