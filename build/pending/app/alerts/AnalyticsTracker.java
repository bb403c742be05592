package app.alerts;

import java.util.HashMap;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public abstract class AnalyticsTracker {
    public static HashMap singleEntryMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void trackEvent(String eventName, HashMap data) {
    }

    public static void trackPageView(HashMap data) {
    }
}
