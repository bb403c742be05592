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

    /** A safe-parcel field's header (Play services' SafeParcelWriter writes it privately): its id and size. */
    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }
}
