package branch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import testsupport.App;

/** What a person does on the screens of this part's tests: find a text, tap it (a list's row, or the view itself). */
final class Screens {
    private Screens() {
    }

    /** The shown text view whose text is the label. */
    static TextView find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the label on the screen and taps it: the row of a list that shows it, else the view itself. */
    static void tap(Activity screen, String label) {
        App.waitFor(() -> find(screen.getWindow().getDecorView(), label) != null);
        View view = find(screen.getWindow().getDecorView(), label);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        App.idle();
    }

    /** Logs in as the demo customer and opens the details of the account. */
    static Activity openAccount(String account) {
        Activity summary = App.logIn("demo", "demo1234");
        tap(summary, account);
        return App.follow(summary);
    }
}
