package app.alerts;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import app.prefs2.AnalyticsSender;
import ui.ErrorRegistry;

import java.util.ArrayList;
import java.util.Map;

public abstract class AnalyticsUtils {
    public static final ArrayList<String> trackedEvents = new ArrayList<>();

    /**
     * Sends the event as Gson JSON with blank extra fields; exceptions are swallowed so tracking
     * does not disrupt the caller.
     */
    public static void trackEvent(AnalyticsCategory analyticsCategory, String eventName, String action) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, action, "", "", "");
            AnalyticsSender.send(analyticsCategory, new Gson().toJson(analyticsEvent));
        } catch (Exception e) {
            Map errorEntries = ErrorRegistry.entries;
        }
    }

}
