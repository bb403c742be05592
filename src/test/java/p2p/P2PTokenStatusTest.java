package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The overlays the P2P screens show for the state of a Zelle token: the customer's own, or a recipient's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PTokenStatusTest {
    @Before
    public void grantContacts() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    static P2PLandingActivity landing(String userId, String passcode) {
        Activity home = App.logIn(userId, passcode);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> landing.landingView != null);
        return landing;
    }

    /**
     * Money requested by a customer whose only Zelle e-mail address receives into a dormant account: the bank refuses
     * the request (401132), the overlay says no address or number is registered, and "Go to settings" opens Zelle
     * settings.
     */
    @Test
    public void requestWithNoTokenToReceiveLeadsToSettings() {
        P2PLandingActivity landing = landing("oldzelle", "oldzelle1");
        landing.landingView.binding.firstOption.performClick();
        Activity select = App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        ((RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Old Checking"));
        ((EditText) amount.findViewById(R.id.edit_amount)).setText("15");
        P2PSendTest.click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        P2PSendTest.click(review.findViewById(R.id.btn_send));
        Activity overlay = App.follow(review);
        assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*There was a problem.*You have no email address or mobile number registered.*Go to settings.*"));
        P2PSendTest.click(overlay.findViewById(R.id.btn_p2p_overlay_ok2));
        App.finishedWithResult(overlay, review);
        Activity settings = App.follow(review);
        assertTrue(settings.getClass().getName(), settings instanceof P2PSettingsActivity);
    }

    /**
     * Manage recipients, a recipient whose token the Zelle network restricts: the network matches it as Restricted and
     * the token's status tells an active restriction (the "there was a problem" overlay, OK) from an inactive one
     * ("something went wrong" naming the address, Got it); either button closes the overlay back to the list.
     */
    @Test
    public void restrictedRecipientsShowTheirOverlays() {
        P2PLandingActivity landing = landing("restricted", "restrict1");
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("terry.voss@mail.example"));
        String[][] cases = {
                {"terry.voss@mail.example", "(?s).*There was a problem.*cannot be used with Zelle® right now.*OK.*"},
                {"716-555-0155", "(?s).*Something went wrong.*Payments to .*0155 cannot be made right now.*Got it.*"},
        };
        for (String[] c : cases) {
            RecyclerView list = manage.view.binding.recyclerView;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (App.describe(list.getChildAt(i)).contains(c[0])) list.getChildAt(i).performClick();
            }
            Activity overlay = App.follow(manage);
            assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
            String screen = App.describe(overlay.getWindow().getDecorView());
            assertTrue(screen, screen.matches(c[1]));
            P2PSendTest.click(overlay.findViewById(R.id.btn_p2p_overlay_ok));
            assertEquals(11, Shadows.shadowOf(overlay).getResultCode());
            App.finishedWithResult(overlay, manage);
            assertFalse(manage.isFinishing());
        }
    }

    /**
     * Enrolling with a contact that the Zelle network restricts: the contact step asks the network about it; an active
     * restriction (a mobile number) asks for another contact and empties the typed number, an active one (an e-mail
     * address) shows the "there was a problem" overlay naming it; OK closes either back to the contact step.
     */
    @Test
    public void enrollingWithARestrictedAddressShowsTheOverlay() {
        P2PLandingActivity enrollment = P2PEnrollStepsTest.openContactStep();
        String[][] cases = {
                {"Other mobile", "716-555-0155", "(?s).*There was a problem.*716-555-0155 cannot be used with Zelle®. Please (choose|add) another email address or mobile number.*OK.*"},
                {"Other email", "terry.voss@mail.example", "(?s).*There was a problem.*terry.voss@mail.example cannot be used with Zelle® right now.*OK.*"},
        };
        for (String[] c : cases) {
            P2PEnrollStepsTest.radio(enrollment, c[0]).setChecked(true);
            EditText field = enrollment.findViewById(c[0].equals("Other email") ? R.id.other_email_edit_field : R.id.other_phone_edit_field);
            field.setText(c[1]);
            P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_contact_continue));
            Activity overlay = App.follow(enrollment);
            assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
            String screen = App.describe(overlay.getWindow().getDecorView());
            assertTrue(screen, screen.matches(c[2]));
            P2PSendTest.click(overlay.findViewById(R.id.btn_p2p_overlay_ok));
            App.finishedWithResult(overlay, enrollment);
            assertTrue(App.describe(enrollment.getWindow().getDecorView()), enrollment.findViewById(R.id.btn_p2p_contact_continue) != null);
        }
        assertEquals("", ((EditText) enrollment.findViewById(R.id.other_phone_edit_field)).getText().toString());
    }
}
