package billpay;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import testsupport.App;

/** What a person does on the bill pay screens: pick in a spinner, type, tap, read. */
final class Screens {
    private Screens() {
    }

    static void choose(Activity screen, int spinnerId, String account) {
        App.waitFor(() -> position(screen.findViewById(spinnerId), account) > 0);
        Spinner spinner = screen.findViewById(spinnerId);
        spinner.setSelection(position(spinner, account));
        App.idle();
    }

    private static int position(Spinner spinner, String account) {
        for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            String name = item instanceof TransferSpinnerModel ? ((TransferSpinnerModel) item).getAccountNickName() : String.valueOf(item);
            if (account.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        App.idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String shown(Activity screen) {
        return App.describe(screen.getWindow().getDecorView());
    }

    static boolean visible(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(Activity screen, String text) {
        View row = row(screen, text);
        if (!row.isClickable() && row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        App.idle();
    }

    /** The row of a list that shows the text. */
    static View row(Activity screen, String text) {
        App.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View row = find(screen.getWindow().getDecorView(), text);
        while (!row.isClickable() && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
