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

    public static androidx.navigation.NavController findNavController(androidx.fragment.app.Fragment fragment) {
        return navController(fragment);
    }

    /** Safe-parcel writing (Play services' SafeParcelWriter): the object header, a field's header, the fields. */
    public static int beginObject(android.os.Parcel parcel, int id) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(android.os.Parcel parcel, int start) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeHeader(android.os.Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeList(android.os.Parcel parcel, int id, java.util.List list) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeList(parcel, id, list, false);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static int beginObjectHeader(android.os.Parcel parcel, int id) {
        return beginObject(parcel, id);
    }

    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
        finishObject(parcel, start);
    }

    public static void writeBundle(android.os.Parcel parcel, int id, android.os.Bundle value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static int beginHeader(android.os.Parcel parcel, int id) {
        return beginObject(parcel, id);
    }

    public static void finishHeader(android.os.Parcel parcel, int start) {
        finishObject(parcel, start);
    }

    public static void writeFieldHeader(android.os.Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
