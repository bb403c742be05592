package com.welriren.mobilebanking.analytics;

/**
 * Sends one analytics record (payload, as JSON) off the UI thread: kind 0 as a page load, any other kind as an
 * action.
 */
public class AnalyticsSender implements Runnable {
    public final int kind;
    public String payload;

    public AnalyticsSender(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        app.prefs2.AnalyticsSender.send(kind == 0 ? AnalyticsCategory.PAGE_LOAD : AnalyticsCategory.ACTIONS, payload);
    }
}
