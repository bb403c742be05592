/*
 * Static helpers over the Tealium library: the builders each return a new HashMap holding one key
 * and value, and the track methods send such a map as an event or a page view to the instance
 * named main. Several methods are plain aliases of others.
 */
package app.alerts;

import com.tealium.library.Tealium;

import java.util.HashMap;

public abstract class AnalyticsTracker {
    public static HashMap singleEntryMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static HashMap buildParams(String key, String value) {
        return singleEntryMap(key, value);
    }

    public static HashMap buildPageData(String key, String value) {
        return singleEntryMap(key, value);
    }

    public static void trackAction(String eventName, HashMap hashMap) {
        trackEvent(eventName, hashMap);
    }

    public static void trackEvent(String eventName, HashMap hashMap) {
        Tealium tealiumInstance = Tealium.getInstance("main");
        // When getInstance returns null the event is dropped without error, so nothing is tracked
        // before that instance exists.
        if (tealiumInstance != null) {
            tealiumInstance.trackEvent(eventName, hashMap);
        }
    }

    public static HashMap createContextData(String key, String value) {
        return singleEntryMap(key, value);
    }

    public static void trackState(HashMap hashMap) {
        trackPageView(hashMap);
    }

    public static void trackPageView(HashMap hashMap) {
        Tealium tealiumInstance = Tealium.getInstance("main");
        if (tealiumInstance != null) {
            // Every page view is sent under the fixed name mobilePageView, so the map is the only
            // part that varies per call.
            tealiumInstance.trackView("mobilePageView", hashMap);
        }
    }
}
