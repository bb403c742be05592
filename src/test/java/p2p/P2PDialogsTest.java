package p2p;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.bank.BankServer;
import testsupport.App;

/** The buttons of the P2P dialogs that the shared dialog handler answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PDialogsTest {
    /** Logs the customer in and opens Zelle from the bottom navigation. */
    static P2PLandingActivity openZelle(String userId, String passcode) {
        Activity home = App.logIn(userId, passcode);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        return (P2PLandingActivity) App.follow(home);
    }

    static P2PLandingActivity openLanding(String userId, String passcode) {
        P2PLandingActivity landing = openZelle(userId, passcode);
        App.waitFor(() -> landing.landingView != null);
        return landing;
    }

    /** The dialog on screen, once it shows, with its text. */
    static AlertDialog dialog(String text) {
        App.waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && App.describe(dialog.getWindow().getDecorView()).contains(text);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        P2PSendTest.click(dialog.getButton(button));
    }

    /** With 3 e-mail addresses, Add email address tells the limit, and Go to Alert Settings opens the alert settings. */
    @Test
    public void theTokenLimitGoesToAlertSettings() {
        P2PSettingsActivity settings = P2PSettingsTest.openSettings(openLanding("fullzelle", "fullzelle1"));
        P2PSettingsTest.tapRow(settings, "Add email address");
        AlertDialog limit = dialog("Limit Reached");
        assertTrue(App.describe(limit.getWindow().getDecorView()), App.describe(limit.getWindow().getDecorView()).contains("up to 3 email addresses"));
        assertTrue(String.valueOf(limit.getButton(DialogInterface.BUTTON_POSITIVE).getText()), "Go to Alert Settings".contentEquals(limit.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        press(limit, DialogInterface.BUTTON_POSITIVE);
        Activity alerts = App.follow(settings);
        assertTrue(alerts.getClass().getName(), alerts instanceof AlertSettingsActivity && alerts.getIntent().getBooleanExtra("fromZelleSettings", false));
    }

    /** A request sent to Sam and not paid yet is cancelled from its details: the bank cancels it and Activity lists it as past. */
    @Test
    public void aSentRequestIsCancelledFromItsDetails() {
        P2PLandingActivity landing = openLanding("fullzelle", "fullzelle1");
        landing.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(landing);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        P2PSendTest.click(activity.findViewById(R.id.filter_activity_requests));
        RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (App.describe(rows.getChildAt(i)).contains("Sam Rivera")) row = rows.getChildAt(i);
        }
        assertTrue(App.describe(rows), row != null && App.describe(row).matches("(?s).*30\\.00.*REQUEST SENT.*"));
        row.findViewById(R.id.p2p_card).performClick();
        App.waitFor(() -> activity.findViewById(R.id.cancel_request_button) != null && activity.findViewById(R.id.cancel_request_button).isShown());
        P2PSendTest.click(activity.findViewById(R.id.cancel_request_button));
        AlertDialog confirm = dialog("cancel this request?");
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).matches("(?s).*PAST.*Sam Rivera.*30\\.00.*CANCELED.*"));
        String screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PENDING.*Kim Lee.*PAST.*Sam Rivera.*REQUEST CANCELED.*") && !screen.split("PAST")[0].contains("Sam Rivera"));
    }

    /**
     * Adding a mobile number that is already on the Zelle profile: it is verified, then the bank refuses it on the
     * review (40185); OK on the dialog closes the add screen, back on the settings.
     */
    @Test
    public void aTokenRefusedOnTheReviewClosesTheAddScreen() {
        P2PSettingsActivity settings = P2PSettingsTest.openSettings(openLanding("fullzelle", "fullzelle1"));
        Activity add = P2PSettingsTest.openRow(settings, "Add mobile number");
        App.waitFor(() -> add.findViewById(R.id.btn_p2p_contact_continue) != null && App.describe(add.getWindow().getDecorView()).contains("Other mobile"));
        P2PEnrollStepsTest.radio(add, "Other mobile").setChecked(true);
        ((EditText) add.findViewById(R.id.other_phone_edit_field)).setText("7165550166");
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_contact_continue));
        P2PEnrollStepsTest.confirmDialog();
        App.waitFor(() -> add.findViewById(R.id.edt_validate_account_input_code) != null);
        ((EditText) add.findViewById(R.id.edt_validate_account_input_code)).setText(BankServer.activationCode("fullzelle", "7165550166"));
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_validate_continue));
        App.waitFor(() -> add.findViewById(R.id.btn_p2p_review_all_done) != null);
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_review_all_done));
        AlertDialog refused = dialog("already on your Zelle profile");
        assertTrue(!add.isFinishing());
        press(refused, DialogInterface.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
    }

    /** A PAI customer opening Zelle is told first: OK leaves the welcome on screen; Cancel on the notice closes it. */
    @Test
    public void thePaiNoticeOkStaysAndCancelCloses() {
        Activity home = App.logIn("pai", "paiuser1");
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity enrollment = (P2PLandingActivity) App.follow(home);
        AlertDialog notice = dialog("personal accounts only");
        press(notice, DialogInterface.BUTTON_POSITIVE);
        App.waitFor(() -> enrollment.findViewById(R.id.btn_p2p_welcome_start) != null);
        assertTrue(!enrollment.isFinishing() && enrollment.findViewById(R.id.btn_p2p_welcome_start).isShown());
        enrollment.onBackPressed();
        App.finishedWithResult(enrollment, home);
        navigation.setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity again = (P2PLandingActivity) App.follow(home);
        AlertDialog second = dialog("personal accounts only");
        assertTrue(second != notice && !again.isFinishing());
        press(second, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
    }
}
