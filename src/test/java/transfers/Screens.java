package transfers;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import testsupport.App;

/** What a person does on the transfer screens: pick an account in a spinner, tap, read. */
final class Screens {
    private Screens() {
    }

    static void choose(Activity screen, int spinnerId, String account) {
        App.waitFor(() -> position(screen.findViewById(spinnerId), account) > 0);
        Spinner spinner = screen.findViewById(spinnerId);
        spinner.setSelection(position(spinner, account));
        App.idle();
    }

    /** The nickname of the account the spinner shows as selected. */
    static String selected(Activity screen, int spinnerId) {
        Spinner spinner = screen.findViewById(spinnerId);
        return ((TransferSpinnerModel) spinner.getSelectedItem()).getAccountNickName();
    }

    private static int position(Spinner spinner, String account) {
        for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
            if (account.equals(((TransferSpinnerModel) spinner.getItemAtPosition(i)).getAccountNickName())) {
                return i;
            }
        }
        return -1;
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

    /** The message of the error popup under the toolbar, or "" when none is showing. */
    static String popup() {
        android.widget.PopupWindow popup = app.ui.UiUtils.errorPopup;
        if (popup == null || !popup.isShowing()) {
            return "";
        }
        return ((TextView) popup.getContentView().findViewById(com.mtb.mbanking.sc.retail.prod.R.id.txt_popup_message)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }
}
