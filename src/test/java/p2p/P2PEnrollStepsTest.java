package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.bank.BankServer;
import testsupport.App;

/** Enrolment after the terms: the contact, its verification code, the account, and the completed enrolment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PEnrollStepsTest {
    static final String EMAIL = "morgan.lee@mail.example";
    static final String NEW_EMAIL = "morgan@work.example";

    /** Logs the not yet enrolled customer in, opens Zelle, starts and accepts the terms: the contact step shows. */
    static P2PLandingActivity openContactStep() {
        Activity home = App.logIn("lockout", "lockout1");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity enrollment = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> enrollment.findViewById(R.id.btn_p2p_welcome_start) != null);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_welcome_start));
        App.waitFor(() -> enrollment.findViewById(R.id.btn_p2p_dsa_confirm) != null);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_dsa_confirm));
        App.waitFor(() -> screen(enrollment).contains(EMAIL));
        return enrollment;
    }

    static String screen(Activity activity) {
        return App.describe(activity.getWindow().getDecorView());
    }

    static RadioButton radio(Activity activity, String text) {
        ViewGroup group = activity.findViewById(R.id.rg_p2p_contacts);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && ((RadioButton) child).getText().toString().contains(text)) return (RadioButton) child;
        }
        throw new AssertionError(text + " not listed: " + screen(activity));
    }

    /** Confirms the dialog that asks for it (the contact is to be verified) with its positive button. */
    static void confirmDialog() {
        App.waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }

    /**
     * A new e-mail address is typed, confirmed and verified with the code the bank sent it, an account chosen: the
     * customer is enrolled, and Zelle then opens on its landing.
     */
    @Test
    public void customerEnrolsWithANewVerifiedEmailAndAnAccount() {
        P2PLandingActivity enrollment = openContactStep();
        radio(enrollment, "Other email").setChecked(true);
        ((EditText) enrollment.findViewById(R.id.other_email_edit_field)).setText(NEW_EMAIL);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_contact_continue));
        confirmDialog();
        App.waitFor(() -> enrollment.findViewById(R.id.edt_validate_account_input_code) != null);
        assertTrue(screen(enrollment), screen(enrollment).matches("(?s).*Verify Your Contact.*Enter the code we sent to your email address.*"));
        ((EditText) enrollment.findViewById(R.id.edt_validate_account_input_code)).setText(BankServer.activationCode("lockout", NEW_EMAIL));
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_validate_continue));
        App.waitFor(() -> enrollment.findViewById(R.id.spinner_p2p_from_account) != null
                && ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).getCount() > 1);
        ((Spinner) enrollment.findViewById(R.id.spinner_p2p_from_account)).setSelection(1);
        // the step's Continue takes no tap within a second of its last (counted from the clock's 0, where Robolectric's
        // clock starts): the customer reads the step for a second first, whatever the earlier steps advanced
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_account_confirm));
        App.waitFor(() -> screen(enrollment).contains("Send or request money"));
        String done = screen(enrollment);
        assertTrue(done, done.matches("(?s).*Enrollment Complete.*" + NEW_EMAIL.replace(".", "\\.") + ".*"));
        // the bank keeps the enrolment and the token: Zelle now opens on its landing
        P2PSendTest.click(enrollment.findViewById(R.id.btn_p2p_review_all_done));
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(enrollment);
        App.waitFor(() -> landing.landingView != null);
    }

    /**
     * The contact step asks for a choice and checks a typed mobile number (ddd-ddd-dddd) and e-mail address; the
     * verify step asks for the code, of 6 digits, and shows the bank's refusal of a wrong one.
     */
    @Test
    public void contactFormatsAndTheVerificationCodeAreChecked() {
        P2PLandingActivity enrollment = openContactStep();
        TextView contactError = enrollment.findViewById(R.id.tv_contact_error);
        View next = enrollment.findViewById(R.id.btn_p2p_contact_continue);
        P2PSendTest.click(next);
        assertEquals("Please select an email address or mobile number.", contactError.getText().toString());
        radio(enrollment, "Other mobile").setChecked(true);
        EditText phone = enrollment.findViewById(R.id.other_phone_edit_field);
        P2PSendTest.click(next);
        assertEquals("Please enter a valid mobile number, for example 716-555-0100.", contactError.getText().toString());
        phone.setText("7165550");
        assertEquals("716-555-0", phone.getText().toString());
        P2PSendTest.click(next);
        assertEquals(View.VISIBLE, contactError.getVisibility());
        assertEquals("Please enter a valid mobile number, for example 716-555-0100.", contactError.getText().toString());
        radio(enrollment, "Other email").setChecked(true);
        ((EditText) enrollment.findViewById(R.id.other_email_edit_field)).setText("morgan@");
        P2PSendTest.click(next);
        assertEquals("Please enter a valid email address, for example name@example.com.", contactError.getText().toString());
        // a new mobile number goes on to its verification
        radio(enrollment, "Other mobile").setChecked(true);
        phone.setText("7165550199");
        P2PSendTest.click(next);
        confirmDialog();
        App.waitFor(() -> enrollment.findViewById(R.id.edt_validate_account_input_code) != null);
        EditText code = enrollment.findViewById(R.id.edt_validate_account_input_code);
        TextView codeError = enrollment.findViewById(R.id.tv_validate_account_error);
        View verify = enrollment.findViewById(R.id.btn_p2p_validate_continue);
        P2PSendTest.click(verify);
        assertEquals("Please enter the verification code.", codeError.getText().toString());
        code.setText("123 4");
        P2PSendTest.click(verify);
        assertEquals("The verification code must be 6 digits.", codeError.getText().toString());
        String wrong = "000000".equals(BankServer.activationCode("lockout", "7165550199")) ? "111111" : "000000";
        code.setText(wrong);
        P2PSendTest.click(verify);
        App.waitFor(() -> codeError.getText().toString().contains("incorrect"));
        assertEquals("The code you entered is incorrect. Please try again.", codeError.getText().toString());
    }
}
