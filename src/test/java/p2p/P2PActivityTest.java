package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PActivityTest {
    /**
     * Activity lists the customer's Zelle payments, and under Requests the request Kim sent; its details offer to pay
     * or decline it, and once declined the request is listed as past.
     */
    @Test
    public void activityShowsARequestThatIsDeclinedFromItsDetails() {
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(landing);
        try {
            App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(activity.getWindow().getDecorView()), e);
        }
        String screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PAST.*Sam Rivera.*40\\.00.*SENT.*Kim Lee.*25\\.00.*RECEIVED.*") && !screen.contains("Parking"));
        P2PSendTest.click(activity.findViewById(R.id.filter_activity_requests));
        screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PENDING.*Kim Lee.*Expires .*15\\.00.*REQUEST RECEIVED.*") && !screen.contains("Sam Rivera"));
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.p2p_card).performClick();
        // the details' contact and reminders come with the bank's answer
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("716-555-0188"));
        screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Request Details.*Request received from Kim Lee.*716-555-0188.*\\$15\\.00.*PENDING.*Request received.*Decline.*Pay.*"));
        P2PSendTest.click(activity.findViewById(R.id.deny_request_btn));
        String alert = P2PSendTest.alertText();
        assertTrue(alert, alert.contains("Are you sure you want to decline this request?"));
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("DECLINED"));
        screen = App.describe(activity.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*PAST.*Kim Lee.*15\\.00.*REQUEST DECLINED.*") && !screen.contains("PENDING"));
    }

    /** Pay on a request received opens the amount to send to its sender, with the amount asked for. */
    @Test
    public void payingARequestGoesOnToTheAmount() {
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(landing);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        P2PSendTest.click(activity.findViewById(R.id.filter_activity_requests));
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.p2p_card).performClick();
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("Request received from"));
        P2PSendTest.click(activity.findViewById(R.id.accept_request_btn));
        android.app.Activity amount = App.follow(activity);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        String screen = App.describe(amount.getWindow().getDecorView());
        assertTrue(screen, amount instanceof com.welriren.mobilebanking.p2p.presentation.activity.P2PSendEnterAmountActivity
                && screen.matches("(?s).*Kim Lee.*Send to.*15\\.00.*Everyday Checking.*"));
    }

    /** Sixty older payments besides the demo's: scrolling to the end of the first page of fifty lists the next page under it. */
    @Test
    public void theNextPageIsListedUnderTheFirst() {
        P2PLandingActivity landing = P2PSendTest.openLanding();
        stubs.bank.BankServer.p2pPaymentsSentElsewhere("demo", 60);
        landing.landingView.binding.fifthOption.performClick();
        P2PActivity activity = (P2PActivity) App.follow(landing);
        App.waitFor(() -> App.describe(activity.getWindow().getDecorView()).contains("PAST"));
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(R.id.recycler_view_p2p_activity);
        rows.scrollBy(0, 100000);
        App.waitFor(() -> activity.view.paginationRowIndex == -1 && activity.view.pageCount == 50);
        // the past payments of both pages (the demo's two and the sixty) under their header
        assertEquals(63, activity.view.adapter.getItemCount());
    }
}
