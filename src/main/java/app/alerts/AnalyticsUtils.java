/*
 * Sends analytics events as Gson-serialized JSON and stores the user's last money management
 * widget choice in shared preferences. Two static lists are also kept here for other code to
 * share.
 */
package app.alerts;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.Map;

public abstract class AnalyticsUtils {
    /**
     * These static lists are shared by all callers for the life of the process.
     */
    public static final ArrayList<String> trackedEvents = new ArrayList<>();
    /** The money management enrolment's carousel pages, built once (MoneyManagementEnrollView). */
    public static final ArrayList mxOnBoardingContent = new ArrayList();

    /**
     * Wraps the event name and action in an AnalyticsEvent with empty remaining fields and sends
     * it under the category. Any exception is swallowed, so tracking never interrupts the caller.
     */
    public static void trackEvent(AnalyticsCategory analyticsCategory, String eventName, String action) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, action, "", "", "");
            AnalyticsSender.send(analyticsCategory, new Gson().toJson(analyticsEvent));
        } catch (Exception e) {
            Map errorEntries = AppUtils.errorMap;
        }
    }

    /** Remembers the widget type picked last, which the money management widget shows first next time. */
    public static void saveDefaultWidgetType(String widgetType, Context context) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        context.getSharedPreferences("defaultWidgetType", Context.MODE_PRIVATE).edit()
                .putString("defaultWidgetType", widgetType).apply();
    }
}
