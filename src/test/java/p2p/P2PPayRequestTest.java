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
public class P2PPayRequestTest {
    /**
     * Pay on Kim's request goes on through the amount and the review to the sent confirmation; the request is then
     * listed as paid, the payment as sent, and the money has left the checking account.
     */
    @Test
    public void payingARequestSendsTheMoney() {
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(landing);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        P2PSendTest.click(activity.findViewById(R.id.filter_activity_requests));
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.p2p_card).performClick();
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("Request received from"));
        P2PSendTest.click(activity.findViewById(R.id.accept_request_btn));
        Activity amount = App.follow(activity);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        String before = App.describe(amount.getWindow().getDecorView());
        assertTrue(before, before.contains("Everyday Checking  $11,882.53"));
        P2PSendTest.click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        String reviewText = App.describe(review.getWindow().getDecorView());
        assertTrue(reviewText, reviewText.matches("(?s).*Send \\$15\\.00.*Kim Lee.*7165550188.*From: Everyday Checking.*Parking.*"));
        P2PSendTest.click(review.findViewById(R.id.btn_send));
        Activity confirmation = App.follow(review);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        String done = App.describe(confirmation.getWindow().getDecorView());
        assertTrue(done, done.matches("(?s).*15\\.00 sent.*to Kim Lee.*From: Everyday Checking.*Confirmation: ZL\\d+.*"));
        // Done opens the landing again: the request is paid, the payment is listed as sent, the balance is $15 less
        P2PSendTest.click(confirmation.findViewById(R.id.btn_p2p_confirmation_all_done));
        P2PLandingActivity again = (P2PLandingActivity) App.follow(confirmation);
        App.waitFor(() -> again.landingView != null);
        again.landingView.binding.fifthOption.performClick();
        P2PActivity after = (P2PActivity) App.follow(again);
        App.waitFor(() -> App.describe(after.getWindow().getDecorView()).contains("PAST"));
        String screen = App.describe(after.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PAST.*Kim Lee.*15\\.00.*SENT.*Sam Rivera.*") && !screen.contains("PENDING"));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity third = (P2PLandingActivity) App.start(new android.content.Intent(after, P2PLandingActivity.class));
        App.waitFor(() -> third.landingView != null);
        third.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(third);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("Zelle® Recipients"));
        ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity send = App.follow(select);
        App.waitFor(() -> App.describe(send.getWindow().getDecorView()).contains("Everyday Checking"));
        String balance = App.describe(send.getWindow().getDecorView());
        assertTrue(balance, balance.contains("Everyday Checking  $11,867.53"));
    }
}
