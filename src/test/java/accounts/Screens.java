package accounts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import testsupport.App;

/** Walking the account screens as a person does: what a screen shows, and tapping the row or text showing a label. */
final class Screens {
    private Screens() {
    }

    static String text(Activity activity) {
        return App.describe(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, and returns what it shows. */
    static String waitForText(Activity activity, String expected) {
        try {
            App.waitFor(() -> text(activity).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + expected + "\" on " + activity + "\n" + text(activity), e);
        }
        return text(activity);
    }

    /** The shown text view whose text starts with the label. */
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

    /** Taps the list row that shows the label (a row of a list, a row taking its own taps, or the clickable view itself). */
    static void tap(Activity activity, String label) {
        TextView view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no \"" + label + "\" on\n" + text(activity));
        }
        if (view.isClickable()) {
            view.performClick();
            App.idle();
            return;
        }
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            if (row.isClickable() && row != view) {
                break;
            }
            row = (View) row.getParent();
        }
        if (row.isClickable() && row != view) {
            row.performClick();
        } else if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        App.idle();
    }

    /** Taps the button of the dialog on top that shows the label. */
    static void answer(String label) {
        App.waitFor(() -> button(label) != null);
        button(label).performClick();
        App.idle();
    }

    private static View button(String label) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                TextView found = find(dialogs.get(i).getWindow().getDecorView(), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
