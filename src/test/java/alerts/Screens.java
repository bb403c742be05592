package alerts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import testsupport.App;

/** Walking the alert screens as a person does: open them from the menu, read what a screen shows, tap a label. */
final class Screens {
    private Screens() {
    }

    /** Logs in as the demo customer and opens Alerts as the side menu does. */
    static AlertSettingsActivity openAlerts() {
        Activity home = App.logIn("demo", "demo1234");
        home.startActivityForResult(new Intent(home, AlertSettingsActivity.class)
                .putExtra("fromNotification", false).putExtra("fromMenu", true), 0);
        return (AlertSettingsActivity) App.follow(home);
    }

    static String text(Activity activity) {
        return App.describe(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, and returns what it shows. */
    static String waitForText(Activity activity, String expected) {
        try {
            App.waitFor(() -> text(activity).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + expected + "\" on\n" + text(activity), e);
        }
        return text(activity);
    }

    static TextView find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(label)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the label, or the list row that holds it. */
    static void tap(Activity activity, String label) {
        // a person taps at least a moment after the screen changed: what the screen does a few frames later
        // (the alerts screen selects its first tab again 100 ms after it built them) has happened
        org.robolectric.shadows.ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        TextView view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no \"" + label + "\" on\n" + text(activity));
        }
        View row = view;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView && !row.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        App.idle();
    }

    /** Waits until a dialog showing the text is up, and returns what it shows. */
    static String waitForDialog(String expected) {
        String[] shown = {""};
        try {
            App.waitFor(() -> {
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                shown[0] = dialog == null || !dialog.isShowing() ? "" : App.describe(dialog.getWindow().getDecorView());
                return shown[0].contains(expected);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no dialog \"" + expected + "\"; last one showed\n" + shown[0], e);
        }
        return shown[0];
    }

    /** Taps the button with the label on the dialog showing. */
    static void tapInDialog(String label) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView button = findExactly(dialog.getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no \"" + label + "\" on the dialog\n" + App.describe(dialog.getWindow().getDecorView()));
        }
        button.performClick();
        App.idle();
    }

    private static TextView findExactly(View root, String label) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(label)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findExactly(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
