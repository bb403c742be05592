package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PSendTest {
    static P2PLandingActivity openLanding() {
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> landing.landingView != null);
        return landing;
    }

    /**
     * Send from the landing lists the customer's Zelle recipients (the contacts permission granted); the amount for the
     * chosen one must be given, above zero, within the account's balance and the sending limit before the review opens.
     */
    @Test
    public void sendChecksTheAmountForTheChosenRecipient() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = openLanding();
        landing.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        try {
            App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("Zelle® Recipients"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(select.getWindow().getDecorView()), e);
        }
        String screen = App.describe(select.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Select Recipient.*Zelle® Recipients.*Sam.*sam.rivera@mail.example.*Kim.*716-555-0188.*"));
        // Sam is checked with the Zelle network, then the amount is entered
        androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.rv_suggested_contacts);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        try {
            App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(amount.getWindow().getDecorView()), e);
        }
        String amountScreen = App.describe(amount.getWindow().getDecorView());
        assertTrue(amountScreen, amountScreen.matches("(?s).*Sam Rivera.*Send to.*Everyday Checking  \\$11,882\\.53.*Sending limits.*Review.*"));
        android.widget.EditText amountField = amount.findViewById(R.id.edit_amount);
        android.widget.TextView amountError = amount.findViewById(R.id.tv_amount_error);
        android.view.View review = amount.findViewById(R.id.btn_review);
        click(review);
        assertEquals("Please enter an amount or select a payment option.", amountError.getText().toString());
        amountField.setText("0");
        click(review);
        assertEquals("Amount must be greater than $0.00.", amountError.getText().toString());
        amountField.setText("12000");
        click(review);
        assertTrue(alertText(), alertText().contains("more than the available balance"));
        amountField.setText("3000");
        click(review);
        assertTrue(alertText(), alertText().matches("(?s).*Limit Exceeded.*sending limit.*"));
        amountField.setText("25");
        click(review);
        // the review: the memo is checked as it is typed, then Send pays Sam and the confirmation shows
        Activity reviewScreen = App.follow(amount);
        String reviewText = App.describe(reviewScreen.getWindow().getDecorView());
        assertTrue(reviewText, reviewText.matches("(?s).*Send \\$25\n.*to Sam Rivera.*sam.rivera@mail.example.*From: Everyday Checking.*"));
        ((android.widget.EditText) reviewScreen.findViewById(R.id.edit_memo)).setText("Dinner");
        click(reviewScreen.findViewById(R.id.btn_send));
        Activity confirmation = App.follow(reviewScreen);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        String done = App.describe(confirmation.getWindow().getDecorView());
        assertTrue(done, done.matches("(?s).*25\\.00 sent.*to Sam Rivera.*From: Everyday Checking.*Sam Rivera will receive the money within minutes.*Confirmation: ZL\\d+.*"));
        // Done goes back to the landing and closes the payment's screens (result 20)
        click(confirmation.findViewById(R.id.btn_p2p_confirmation_all_done));
        assertTrue(confirmation.isFinishing());
        assertEquals(20, org.robolectric.Shadows.shadowOf(confirmation).getResultCode());
        assertEquals(P2PLandingActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
    }

    /** Send without the contacts permission, its prompt interrupted (empty results), still lists the Zelle recipients. */
    @Test
    public void anInterruptedContactsPromptStillListsTheRecipients() {
        P2PLandingActivity landing = openLanding();
        landing.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        select.onRequestPermissionsResult(123, new String[0], new int[0]);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
    }

    /** An amount pasted over the one in the field keeps its decimal point: "12.34" over "7" is sent as $12.34. */
    @Test
    public void anAmountPastedOverAnotherKeepsItsPoint() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = openLanding();
        landing.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        android.widget.EditText amountField = amount.findViewById(R.id.edit_amount);
        amountField.setText("7");
        amountField.setText("12.34");
        click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        click(review.findViewById(R.id.btn_send));
        Activity confirmation = App.follow(review);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        String done = App.describe(confirmation.getWindow().getDecorView());
        assertTrue(done, done.contains("12.34 sent"));
    }

    /** A memo with a web address disables Send; clearing the memo enables it again, and the payment goes. */
    @Test
    public void clearingAMemoWithALinkLetsThePaymentBeSent() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = openLanding();
        landing.landingView.binding.secondOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.rv_suggested_contacts)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity amount = App.follow(select);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        ((android.widget.EditText) amount.findViewById(R.id.edit_amount)).setText("10");
        click(amount.findViewById(R.id.btn_review));
        Activity review = App.follow(amount);
        android.widget.EditText memo = review.findViewById(R.id.edit_memo);
        android.view.View send = review.findViewById(R.id.btn_send);
        memo.setText("see www.example.com");
        assertTrue(!send.isEnabled());
        memo.setText("");
        assertTrue(send.isEnabled());
        click(send);
        Activity confirmation = App.follow(review);
        App.waitFor(() -> App.describe(confirmation.getWindow().getDecorView()).contains("Confirmation: "));
        assertTrue(App.describe(confirmation.getWindow().getDecorView()).contains("10.00 sent"));
    }

    /** Taps the view and lets the main looper run, as the next tap comes later than ButterKnife's one-tap-a-frame guard. */
    static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the alert on screen, which is then closed with OK. */
    static String alertText() {
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        String text = App.describe(alert.getWindow().getDecorView());
        if (alert.isShowing()) alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return text;
    }
}
