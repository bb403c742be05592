package p2p;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.bank.BankServer;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PErrorOverlayTest {
    /**
     * Enrolling with an e-mail address that another customer of the bank already uses with Zelle: it is verified and
     * the account chosen, then the bank refuses the token (40194) and the "already in use" overlay names the address.
     */
    @Test
    public void enrollingWithAContactInUseShowsTheOverlay() {
        String taken = "jamie.taylor@mail.example";
        P2PLandingActivity enrollment = P2PEnrollStepsTest.openContactStep();
        P2PEnrollStepsTest.radio(enrollment, "Other email").setChecked(true);
        ((EditText) enrollment.findViewById(R.id.other_email_edit_field)).setText(taken);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_contact_continue));
        P2PEnrollStepsTest.confirmDialog();
        App.waitFor(() -> enrollment.findViewById(R.id.edt_validate_account_input_code) != null);
        ((EditText) enrollment.findViewById(R.id.edt_validate_account_input_code)).setText(BankServer.activationCode("lockout", taken));
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_validate_continue));
        App.waitFor(() -> enrollment.findViewById(R.id.spinner_p2p_from_account) != null
                && ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).getCount() > 1);
        ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).setSelection(1);
        // the step's Continue takes no tap within a second of its last (counted from the clock's 0, where Robolectric's
        // clock starts): the customer reads the step for a second first, whatever the earlier steps advanced
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_account_confirm));
        Activity overlay = App.follow(enrollment);
        assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Already in use.*already registered with Zelle® by someone else.*"));
    }

    /**
     * Money is requested by a customer enrolled with Zelle but with no e-mail address or number to receive it: the
     * bank refuses the accounts to receive into (40431) and the overlay says a payment profile is to be set up.
     */
    @Test
    public void requestingWithNoPaymentProfileShowsTheOverlay() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Activity home = App.logIn("notoken", "notoken1");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> landing.landingView != null);
        landing.landingView.binding.firstOption.performClick();
        Activity select = App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        Activity overlay = App.follow(amount);
        assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*You do not have a payment profile set up.*Add an email address or mobile number.*Go to settings.*"));
    }

    /**
     * Sending money from a customer whose Zelle access is restricted: the amount and review pass, then the bank
     * refuses the payment (401130) and the restricted overlay shows.
     */
    @Test
    public void sendingWhileRestrictedShowsTheOverlay() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Activity home = App.logIn("restricted", "restrict1");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> landing.landingView != null);
        landing.landingView.binding.secondOption.performClick();
        Activity select = App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("25");
        P2PSendTest.click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        P2PSendTest.click(review.findViewById(R.id.btn_send));
        Activity overlay = App.follow(review);
        assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*There was a problem.*Your Zelle® access is restricted.*"));
    }
}
