package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRequestEnterAmountActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRequestReviewActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PRequestTest {
    /** Request from a Zelle recipient: the account that receives the money, and an amount above zero before the review. */
    @Test
    public void requestChecksTheAmountForTheChosenRecipient() {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.firstOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.rv_suggested_contacts);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        assertTrue(amount.getClass().getName(), amount instanceof P2PRequestEnterAmountActivity);
        try {
            App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(amount.getWindow().getDecorView()), e);
        }
        String screen = App.describe(amount.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Sam Rivera.*Request from.*Everyday Checking.*Review.*"));
        android.widget.EditText amountField = amount.findViewById(R.id.edit_amount);
        android.widget.TextView amountError = amount.findViewById(R.id.tv_amount_error);
        android.view.View review = amount.findViewById(R.id.btn_review);
        P2PSendTest.click(review);
        assertEquals("Please enter an amount or select a payment option.", amountError.getText().toString());
        amountField.setText("0");
        P2PSendTest.click(review);
        assertEquals("Amount must be greater than $0.00.", amountError.getText().toString());
        amountField.setText("15");
        P2PSendTest.click(review);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(P2PRequestReviewActivity.class.getName(), Shadows.shadowOf(amount).getNextStartedActivity().getComponent().getClassName());
    }
}
