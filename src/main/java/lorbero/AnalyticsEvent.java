package lorbero;

import android.app.Activity;

import app.ui.UiUtils;

/** An end point of the welcome widget as its asset gives it: id, type ("olb" a screen of the app, "mlb" a web page) and value. */
public final class AnalyticsEvent {
    public final String id;
    public final String type;
    public final String value;

    public AnalyticsEvent(String id, String type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public static void showError(Activity activity, String title, String message) {
        UiUtils.showAlert(title, message, activity);
    }
}
