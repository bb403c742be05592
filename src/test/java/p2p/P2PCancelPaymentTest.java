package p2p;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PCancelPaymentTest {
    /**
     * Money sent to Dana, whose number is not enrolled with Zelle, stays pending; its details in Activity offer to
     * cancel it, and once cancelled it is listed as past and no longer pending.
     */
    @Test
    public void aPendingPaymentIsCancelledFromItsDetails() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("716-555-0199"));
        androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.rv_suggested_contacts);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity amount = App.follow(select);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        ((android.widget.EditText) amount.findViewById(R.id.edit_amount)).setText("10");
        P2PSendTest.click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        P2PSendTest.click(review.findViewById(R.id.btn_send));
        // Dana is not confirmed with Zelle: the app asks before sending
        P2PEnrollStepsTest.confirmDialog();
        Activity confirmation = App.follow(review);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        String sent = App.describe(confirmation.getWindow().getDecorView());
        assertTrue(sent, sent.matches("(?s).*10\\.00 sent.*to Dana.*We sent a notice.*14 days to enroll.*"));
        P2PSendTest.click(confirmation.findViewById(R.id.btn_p2p_confirmation_all_done));
        P2PLandingActivity again = (P2PLandingActivity) App.follow(confirmation);
        App.waitFor(() -> again.landingView != null);
        again.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(again);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        P2PSendTest.click(activity.findViewById(R.id.filter_activity_payments));
        String screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PENDING.*Dana.*10\\.00.*SENT PENDING.*PAST.*"));
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.p2p_card).performClick();
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("716-555-0199"));
        P2PSendTest.click(activity.findViewById(R.id.sent_pending_button));
        String alert = P2PSendTest.alertText();
        assertTrue(alert, alert.contains("Are you sure you want to cancel this payment?"));
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("SENT CANCELED"));
        screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PAST.*Dana.*10\\.00.*SENT CANCELED.*") && !screen.contains("PENDING"));
    }
}
