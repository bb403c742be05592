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
        Activity reviewScreen = App.follow(amount);
        assertTrue(reviewScreen.getClass().getName(), reviewScreen instanceof P2PRequestReviewActivity);
        String reviewText = App.describe(reviewScreen.getWindow().getDecorView());
        assertTrue(reviewText, reviewText.matches("(?s).*Request \\$15\n.*from Sam Rivera.*To: Everyday Checking.*"));
        // the memo: at most 140 characters, counted as typed; no link and none of <>%/~`{}| (Request is disabled then)
        android.widget.EditText memo = reviewScreen.findViewById(R.id.edit_memo);
        android.widget.TextView memoError = reviewScreen.findViewById(R.id.tv_memo_error);
        android.widget.TextView count = reviewScreen.findViewById(R.id.tv_count_text);
        android.view.View submit = reviewScreen.findViewById(R.id.btn_send);
        memo.setText("see www.example.com");
        assertEquals("19/140", count.getText().toString());
        assertTrue(memoError.getText().toString(), memoError.isShown() && memoError.getText().toString().contains("web address"));
        assertTrue(!submit.isEnabled());
        memo.setText("50% off");
        assertTrue(memoError.getText().toString(), memoError.isShown() && memoError.getText().toString().contains("cannot contain <"));
        assertTrue(!submit.isEnabled());
        memo.setText(new String(new char[140]).replace('\0', 'a'));
        assertEquals("140/140", count.getText().toString());
        assertTrue(memoError.getText().toString(), memoError.isShown() && memoError.getText().toString().contains("140"));
        assertTrue(submit.isEnabled());
        memo.setText("Parking");
        assertTrue(!memoError.isShown() && submit.isEnabled());
        // Request asks Sam for the money, and the confirmation shows
        P2PSendTest.click(submit);
        Activity confirmation = App.follow(reviewScreen);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        String done = App.describe(confirmation.getWindow().getDecorView());
        assertTrue(done, done.matches("(?s).*Request Sent.*from Sam Rivera.*To: Everyday Checking.*Confirmation: ZL\\d+.*"));
    }
}
