package p2p;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testsupport.App;

/** The bank's refusals that the Zelle settings and enrolment handle by their codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PErrorCodesTest {
    /**
     * Settings: a customer whose Zelle access is restricted is refused the tokens (401130) and the restricted overlay
     * shows. Block: one's own address (401107) and an address already blocked (401106) are told in a plain alert and
     * the block screen stays; any other refusal (an address not on Zelle) is told in a dialog whose OK closes it.
     */
    @Test
    public void settingsRefusalsAreToldByTheirCodes() {
        P2PLandingActivity restricted = P2PDialogsTest.openLanding("restricted", "restrict1");
        restricted.landingView.binding.fourthOption.performClick();
        Activity settingsScreen = App.follow(restricted);
        Activity overlay = App.follow(settingsScreen);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, overlay instanceof P2POverlayActivity && screen.matches("(?s).*There was a problem.*Your Zelle® access is restricted.*"));

        P2PSettingsActivity settings = P2PSettingsTest.openSettings(P2PDialogsTest.openLanding("fullzelle", "fullzelle1"));
        Activity block = P2PSettingsTest.openRow(settings, "Block or unblock requests");
        EditText contact = block.findViewById(R.id.contact_edit);
        String[][] plain = {{"morgan.lane@mail.example", "your own email address"}, {"alex.kim@mail.example", "already blocked"}};
        for (String[] refused : plain) {
            contact.setText(refused[0]);
            P2PSendTest.click(block.findViewById(R.id.btn_block));
            AlertDialog alert = P2PDialogsTest.dialog(refused[1]);
            P2PDialogsTest.press(alert, DialogInterface.BUTTON_POSITIVE);
            assertTrue(refused[0], !block.isFinishing());
        }
        contact.setText("nobody@mail.example");
        P2PSendTest.click(block.findViewById(R.id.btn_block));
        AlertDialog refused = P2PDialogsTest.dialog("not enrolled with Zelle");
        assertTrue(!block.isFinishing());
        P2PDialogsTest.press(refused, DialogInterface.BUTTON_POSITIVE);
        assertTrue(block.isFinishing());
    }

    /**
     * Enrolling with a mobile number its carrier does not confirm: the account is chosen, then the bank refuses the
     * token (401305) and the overlay says the mobile number could not be verified.
     */
    @Test
    public void enrollingWithANumberThatCannotBeVerifiedShowsTheOverlay() {
        P2PLandingActivity enrollment = P2PDialogsTest.openZelle("prepaid", "prepaid1");
        App.waitFor(() -> enrollment.findViewById(R.id.btn_p2p_welcome_start) != null);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_welcome_start));
        App.waitFor(() -> enrollment.findViewById(R.id.btn_p2p_dsa_confirm) != null);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_dsa_confirm));
        App.waitFor(() -> P2PEnrollStepsTest.screen(enrollment).contains("alex.rowe@mail.example"));
        P2PEnrollStepsTest.radio(enrollment, "716").setChecked(true);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_contact_continue));
        App.waitFor(() -> enrollment.findViewById(R.id.spinner_p2p_from_account) != null
                && ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).getCount() > 1);
        ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).setSelection(1);
        // the step's Continue takes no tap within a second of its last (counted from the clock's 0, where Robolectric's
        // clock starts): the customer reads the step for a second first, whatever the earlier steps advanced
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_account_confirm));
        Activity overlay = App.follow(enrollment);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, overlay instanceof P2POverlayActivity && screen.matches("(?s).*There was a problem.*We could not verify mobile number.*"));
    }
}
