package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.App;

/** Contextual help: the tooltip of a section header, fetched from the bank by its key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ContextualHelpTest {
    /** Logs in, opens the account's details and taps the help of its "Posted" header. */
    private static Activity postedHelpOf(String account) {
        Activity detail = Screens.openAccount(account);
        Screens.tap(detail, "Posted");
        return detail;
    }

    private static DialogFragment help(Activity screen) {
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("Contextual Help");
    }

    @Test
    public void headerHelpShowsTheBanksText() {
        Activity detail = postedHelpOf("Rewards Visa");
        App.waitFor(() -> help(detail) != null && help(detail).getDialog() != null
                && App.describe(help(detail).getDialog().getWindow().getDecorView()).contains("last 12 months"));
        String shown = App.describe(help(detail).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Posted transactions from the last 12 months are shown."));
    }

    @Test
    public void tipGivenAsHtmlShowsItsTextNotItsMarkup() {
        Activity summary = App.logIn("demo", "demo1234");
        com.welriren.mobilebanking.model.ToolTipModel tip = new com.welriren.mobilebanking.model.ToolTipModel();
        tip.setKey("Inactive Account");
        tip.setValue("Tap <b>Reactivate</b> to use it again.");
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putBoolean("html", true);
        arguments.putSerializable("tooltip_model", tip);
        com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment.newInstance(arguments)
                .show(summary.getFragmentManager(), "Contextual Help");
        App.waitFor(() -> help(summary) != null && help(summary).getDialog() != null
                && App.describe(help(summary).getDialog().getWindow().getDecorView()).contains("Reactivate"));
        String shown = App.describe(help(summary).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Tap Reactivate to use it again."));
    }

    @Test
    public void helpTheBankLacksOrCannotReachIsSaidSo() {
        // the bank has no help under the checking account's key: the tip closes and an alert says so
        Activity detail = postedHelpOf("Everyday Checking");
        // the progress shown while the help is asked for is an alert dialog too (a ProgressDialog): the answer's alert comes after it
        App.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Help is not available for this topic right now.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(help(detail));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // offline: the connection error is shown instead of a request
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Screens.tap(detail, "Posted");
        App.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != alert);
        String shown = App.describe(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("No network connection is available."));
    }
}
