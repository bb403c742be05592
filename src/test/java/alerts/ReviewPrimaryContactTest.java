package alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.ReviewPrimaryContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.bank.BankServer;
import testsupport.App;

/** The login campaign that asks the customer to review the primary mobile number security alerts go to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ReviewPrimaryContactTest {
    /** Logs in as the customer the campaign is offered to and starts its review of the primary mobile number. */
    private static Activity openReview() {
        Activity summary = App.logIn("primary", "primary12");
        Activity campaign = App.follow(summary);
        Screens.waitForText(campaign, "Security alerts go to your primary mobile number.");
        Screens.tap(campaign, "Get started");
        Activity review = App.follow(campaign);
        assertTrue(review.toString(), review instanceof ReviewPrimaryContactActivity);
        return review;
    }

    @Test
    public void theListedMobileIsConfirmedAsPrimary() {
        Activity review = openReview();
        String screen = Screens.waitForText(review, "716-555-");
        assertTrue(screen, screen.matches("(?s).*RadioButton: Primary Mobile Phone\\s+716-555-\\d{4}.*Other mobile number.*"));
        RadioGroup phones = review.findViewById(R.id.rg_phones);
        RadioButton primary = (RadioButton) phones.getChildAt(0);
        assertTrue(primary.isChecked());
        Screens.tap(review, "Other mobile number");
        ContactTest.next(review, R.id.btn_submit);
        Screens.waitForText(review, "Please enter a mobile number.");
        ContactTest.type(review.findViewById(R.id.other_phone_edit_field), "716555");
        ContactTest.next(review, R.id.btn_submit);
        String error = ((android.widget.TextView) review.findViewById(R.id.tv_contact_error)).getText().toString();
        assertTrue(error, error.startsWith("Please enter a valid"));
        primary.performClick();
        ContactTest.next(review, R.id.btn_submit);
        Screens.waitForDialog("Your primary mobile number has been updated.");
        Screens.tapInDialog("OK");
        App.waitFor(review::isFinishing);
    }

    @Test
    public void anotherMobileVerifiedWithTheCodeBecomesPrimary() {
        Activity review = openReview();
        Screens.tap(review, "Other mobile number");
        ContactTest.type(review.findViewById(R.id.other_phone_edit_field), "7165550188");
        ContactTest.next(review, R.id.btn_submit);
        Screens.waitForDialog("We will send an activation code to 716-555-0188.");
        Screens.tapInDialog("OK");
        Activity verify = App.follow(review);
        App.waitFor(() -> verify.findViewById(R.id.edt_activation_code) != null
                && !app.ui.UiUtils.isProgressShowing()); // the code's sending answered
        ((EditText) verify.findViewById(R.id.edt_activation_code)).setText(BankServer.activationCode("primary", "7165550188"));
        ContactTest.next(verify, R.id.btn_activate_next);
        App.waitFor(() -> verify.findViewById(R.id.btn_addphone_agree) != null && verify.findViewById(R.id.btn_addphone_agree).isShown());
        ContactTest.next(verify, R.id.btn_addphone_agree);
        App.finishedWithResult(verify, review);
        String screen = Screens.waitForText(review, "Mobile Phone 2");
        assertTrue(screen, screen.matches("(?s).*RadioButton: Primary Mobile Phone\\s+716-555-0188.*Mobile Phone 2\\s+716-555-\\d{4}.*"));
        ContactTest.next(review, R.id.btn_submit);
        Screens.waitForDialog("Your primary mobile number has been updated.");
        Screens.tapInDialog("OK");
        App.waitFor(review::isFinishing);
    }
}
