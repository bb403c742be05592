package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.AppFeedbackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.bank.BankServer;
import testsupport.App;

/** Send app feedback (the side menu's Feedback screen). */
@RunWith(RobolectricTestRunner.class)
public class AppFeedbackTest {
    @BeforeClass
    public static void plainSpinners() {
        // other classes turn Robolectric's real spinner selection on for the whole run
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void feedbackIsRequiredThenSentAndThanked() {
        Activity home = App.logIn("demo", "demo1234");
        // the summary's own calls answered first, as a person sees it loaded: the feedback's logic takes the next result
        // posted as its answer
        App.waitFor(() -> home.findViewById(R.id.accountSummaryAdspace).isShown()
                && App.describe(home.getWindow().getDecorView()).contains("Everyday Checking"));
        // the side menu's Feedback item starts it
        Activity screen = App.start(new Intent(home, AppFeedbackActivity.class));

        // nothing but blanks: the error shows and nothing is sent
        ((EditText) screen.findViewById(R.id.feedback_edittext)).setText("   ");
        screen.findViewById(R.id.btn_appfeedback_submit).performClick();
        TextView error = screen.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please enter your feedback.", error.getText().toString());
        // typing hides it again
        ((EditText) screen.findViewById(R.id.feedback_edittext)).setText("Transfers are quick ");
        assertEquals(View.GONE, error.getVisibility());

        ((Spinner) screen.findViewById(R.id.spinner_appfeedback_type)).setSelection(2);
        // a spinner tells its selection on a later frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        App.idle();
        screen.findViewById(R.id.btn_appfeedback_submit).performClick();
        App.waitFor(() -> App.describe(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("Thank you for your valuable feedback!"));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, BankServer.feedback().size());
        String[] sent = BankServer.feedback().get(0);
        assertEquals("demo|Transfers|Transfers are quick", String.join("|", sent));
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(screen.isFinishing());
    }
}
