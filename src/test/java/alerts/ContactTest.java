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
    public void anEmailAddedIsVerifiedWithTheCodeSent() {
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
}
