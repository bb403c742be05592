package alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.bank.BankServer;
import testsupport.App;

/** Adding an alert contact from the delivery tab and verifying it with the code the bank sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ContactTest {
    private static AlertSettingsActivity openDelivery() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Delivery");
        Screens.waitForText(alerts, "Add a mobile number");
        return alerts;
    }

    static void next(Activity activity, int button) {
        try {
            Thread.sleep(850); // taps closer than 800 ms apart count as one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        activity.findViewById(button).performClick();
        App.idle();
    }

    private static String error(Activity activity, int view) {
        App.idle();
        View shown = activity.findViewById(view);
        if (shown == null) {
            return "(moved on to\n" + Screens.text(activity) + ")";
        }
        return shown.getVisibility() == View.VISIBLE ? ((android.widget.TextView) shown).getText().toString() : "";
    }

    @Test
    public void anEmailAddedIsVerifiedWithTheCodeSentAndDeleted() {
        AlertSettingsActivity alerts = openDelivery();
        Screens.tap(alerts, "Add an e-mail address");
        Activity add = App.follow(alerts);
        App.waitFor(() -> add.findViewById(R.id.edt_phone_number) != null);
        ((EditText) add.findViewById(R.id.edt_phone_number)).setText("sam.lee@mail.example");
        next(add, R.id.btn_enter_number_next);
        App.waitFor(() -> add.findViewById(R.id.edt_activation_code) != null);
        ((EditText) add.findViewById(R.id.edt_activation_code)).setText(BankServer.activationCode("demo", "sam.lee@mail.example"));
        next(add, R.id.btn_activate_next);
        App.waitFor(() -> add.findViewById(R.id.btn_addphone_done) != null && add.findViewById(R.id.btn_addphone_done).isShown());
        next(add, R.id.btn_addphone_done);
        App.finishedWithResult(add, alerts);
        String screen = Screens.waitForText(alerts, "sam.lee@mail.example");
        assertTrue(screen, screen.matches("(?s).*Email 2.*sam.lee@mail.example.*Text.*"));

        Activity edit = ContactEditTest.edit(alerts, "sam.lee@mail.example");
        App.waitFor(() -> edit.findViewById(R.id.tv_delete_link) != null && edit.findViewById(R.id.tv_delete_link).isShown());
        next(edit, R.id.tv_delete_link);
        Screens.waitForDialog("Are you sure you want to delete sam.lee@mail.example?");
        Screens.tapInDialog("OK");
        Screens.waitForDialog("Contact Deleted");
        Screens.tapInDialog("OK");
        App.finishedWithResult(edit, alerts);
        App.waitFor(() -> Screens.text(alerts).contains("Add an e-mail address") && !Screens.text(alerts).contains("sam.lee@mail.example"));
    }

    @Test
    public void anEmailIsWellFormedAndAtMost75Characters() {
        AlertSettingsActivity alerts = openDelivery();
        Screens.tap(alerts, "Add an e-mail address");
        Activity add = App.follow(alerts);
        App.waitFor(() -> add.findViewById(R.id.edt_phone_number) != null);
        EditText email = add.findViewById(R.id.edt_phone_number);
        next(add, R.id.btn_enter_number_next);
        assertEquals("Please enter an e-mail address.", error(add, R.id.tv_enter_number_error));
        email.setText("sam.lee.mail.example");
        next(add, R.id.btn_enter_number_next);
        assertTrue(error(add, R.id.tv_enter_number_error), error(add, R.id.tv_enter_number_error).startsWith("Please enter a valid email address"));
        String longest = "a".repeat(62) + "@mail.example";
        email.setText(longest + "xyz");
        assertEquals(longest, email.getText().toString());
        assertFalse(add.isFinishing());
    }

    /** Types the text a key at a time, as a keyboard does. */
    static void type(EditText field, String text) {
        field.requestFocus();
        for (char key : text.toCharArray()) {
            field.getText().append(String.valueOf(key));
        }
    }

    private static Activity addMobile(AlertSettingsActivity alerts) {
        Screens.tap(alerts, "Add a mobile number");
        Activity add = App.follow(alerts);
        App.waitFor(() -> add.findViewById(R.id.edt_phone_number) != null);
        return add;
    }

    @Test
    public void aMobileAddedIsVerifiedWithTheCodeSent() {
        AlertSettingsActivity alerts = openDelivery();
        Activity add = addMobile(alerts);
        EditText number = add.findViewById(R.id.edt_phone_number);
        next(add, R.id.btn_enter_number_next);
        assertEquals("Please enter a mobile number.", error(add, R.id.tv_enter_number_error));
        type(number, "716555014");
        assertEquals("716-555-014", number.getText().toString());
        next(add, R.id.btn_enter_number_next);
        assertEquals("Please enter a valid mobile number in the format 555-555-5555.", error(add, R.id.tv_enter_number_error));
        type(number, "2-9");
        assertEquals("716-555-0142", number.getText().toString());
        next(add, R.id.btn_enter_number_next);
        App.waitFor(() -> add.findViewById(R.id.edt_activation_code) != null);
        ((EditText) add.findViewById(R.id.edt_activation_code)).setText(BankServer.activationCode("demo", "7165550142"));
        next(add, R.id.btn_activate_next);
        App.waitFor(() -> add.findViewById(R.id.btn_addphone_done) != null && add.findViewById(R.id.btn_addphone_done).isShown());
        next(add, R.id.btn_addphone_done);
        App.finishedWithResult(add, alerts);
        String screen = Screens.waitForText(alerts, "716-555-0142");
        assertTrue(screen, screen.matches("(?s).*Text.*Primary.*Mobile 2.*716-555-0166.*Mobile 3.*716-555-0142.*App Notifications.*"));
        assertFalse(screen, screen.contains("Add a mobile number")); // three mobile numbers at most
        assertFalse(screen, screen.contains("Verify"));
    }

    @Test
    public void aMobileLeftUnverifiedIsVerifiedLaterWithASixDigitCode() {
        AlertSettingsActivity alerts = openDelivery();
        Activity add = addMobile(alerts);
        ((EditText) add.findViewById(R.id.edt_phone_number)).setText("716-555-0177");
        next(add, R.id.btn_enter_number_next);
        App.waitFor(() -> add.findViewById(R.id.edt_activation_code) != null);
        next(add, R.id.btn_activate_cancel);
        Screens.tapInDialog("Yes");
        App.finishedWithResult(add, alerts);
        String screen = Screens.waitForText(alerts, "716-555-0177");
        assertTrue(screen, screen.matches("(?s).*716-555-0177.*Verify.*"));

        Screens.tap(alerts, "Verify");
        Activity verify = App.follow(alerts);
        App.waitFor(() -> verify.findViewById(R.id.edt_activation_code) != null);
        EditText code = verify.findViewById(R.id.edt_activation_code);
        next(verify, R.id.btn_activate_next);
        assertEquals("Please enter the verification code.", error(verify, R.id.tv_activate_code_error));
        type(code, "12a45");
        assertEquals("1245", code.getText().toString());
        next(verify, R.id.btn_activate_next);
        assertEquals("The verification code must be 6 digits.", error(verify, R.id.tv_activate_code_error));
        String sent = BankServer.activationCode("demo", "7165550177");
        code.setText(sent.equals("000000") ? "000001" : "000000");
        next(verify, R.id.btn_activate_next);
        App.waitFor(() -> error(verify, R.id.tv_activate_code_error).contains("incorrect"));
        code.setText(sent);
        next(verify, R.id.btn_activate_next);
        App.waitFor(() -> verify.findViewById(R.id.btn_addphone_done) != null && verify.findViewById(R.id.btn_addphone_done).isShown());
        next(verify, R.id.btn_addphone_done);
        App.finishedWithResult(verify, alerts);
        screen = Screens.waitForText(alerts, "716-555-0177");
        assertFalse(screen, screen.contains("Verify"));
    }
}
