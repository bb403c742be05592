package alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.bank.BankServer;
import testsupport.App;

/** Turning an account's alert on with an amount and a delivery method, and off again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AlertEditTest {
    static Activity openAccountAlert(String account, String alert) {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, account);
        Screens.tap(alerts, account);
        Activity screen = App.follow(alerts);
        Screens.waitForText(screen, alert);
        Screens.tap(screen, alert);
        App.waitFor(() -> screen.findViewById(R.id.btn_submit) != null && screen.findViewById(R.id.btn_submit).isShown());
        return screen;
    }

    static void typeAmount(Activity screen, String amount) {
        EditText field = screen.findViewById(R.id.edit_amount);
        field.requestFocus();
        field.setText(amount);
    }

    static void save(Activity screen) {
        ContactTest.next(screen, R.id.btn_submit);
    }

    @Test
    public void anAlertTurnedOnWithAnAmountShowsItAndTurnsOff() {
        Activity screen = openAccountAlert("Everyday Checking", "A withdrawal or debit above");
        Screens.tap(screen, "jamie.taylor@mail.example");
        typeAmount(screen, "250");
        save(screen);
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        String list = Screens.waitForText(screen, "A withdrawal or debit above $250");
        assertTrue(list, list.contains("A deposit or credit over $1,000 is made"));

        Screens.tap(screen, "A withdrawal or debit above $250");
        App.waitFor(() -> screen.findViewById(R.id.btn_unenroll_alert) != null && screen.findViewById(R.id.btn_unenroll_alert).isShown());
        ContactTest.next(screen, R.id.btn_unenroll_alert);
        Screens.waitForDialog("Are you sure you want to turn off this alert?");
        Screens.tapInDialog("Turn Off");
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        Screens.waitForText(screen, "A withdrawal or debit above $ ____ is made");
    }

    /** An amount set elsewhere whose cents start with a zero keeps its value: 1000.05 shows as $1,000, not $10,005. */
    @Test
    public void anAmountWithCentsKeepsItsValue() {
        Activity home = App.logIn("demo", "demo1234");
        BankServer.alertAmountSetElsewhere("demo", "AccountDeposit", "1000.05");
        home.startActivityForResult(new Intent(home, AlertSettingsActivity.class)
                .putExtra("fromNotification", false).putExtra("fromMenu", true), 0);
        Activity list = openAccount((AlertSettingsActivity) App.follow(home), "Everyday Checking");
        Screens.waitForText(list, "A deposit or credit over $1,000 is made");
    }

    static Activity openAccount(AlertSettingsActivity alerts, String account) {
        Screens.waitForText(alerts, account);
        Screens.tap(alerts, account);
        return App.follow(alerts);
    }

    @Test
    public void alertsTheBankHoldsTurnOffAndStayOff() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        for (String[] alert : new String[][]{{"Everyday Checking", "A deposit or credit over $1,000", "(?s).*A deposit or credit over \\$ ____ is made.*"},
                {"Zelle", "I have received a Zelle payment", "(?s).*I have received a Zelle payment\\s+AppCompatTextView: A Zelle.*"}}) {
            Activity screen = openAccount(alerts, alert[0]);
            Screens.waitForText(screen, alert[1]);
            Screens.tap(screen, alert[1]);
            App.waitFor(() -> screen.findViewById(R.id.btn_unenroll_alert) != null && screen.findViewById(R.id.btn_unenroll_alert).isShown());
            ContactTest.next(screen, R.id.btn_unenroll_alert);
            Screens.waitForDialog("Are you sure you want to turn off this alert?");
            Screens.tapInDialog("Turn Off");
            Screens.waitForDialog("Your changes have been saved.");
            Screens.tapInDialog("OK");
            App.waitFor(() -> Screens.text(screen).matches(alert[2])); // back on the account's list, the alert off
            screen.onBackPressed();
            App.finishedWithResult(screen, alerts);
            Activity reopened = openAccount(alerts, alert[0]);
            App.waitFor(() -> Screens.text(reopened).matches(alert[2]));
            reopened.onBackPressed();
            App.finishedWithResult(reopened, alerts);
        }
    }

    private static String shown(Activity screen, int view) {
        android.widget.TextView error = screen.findViewById(view);
        return error.isShown() ? error.getText().toString() : "";
    }

    @Test
    public void anAmountAboveZeroAndADeliveryMethodAreRequiredTogether() {
        Activity screen = openAccountAlert("Everyday Checking", "A withdrawal or debit above");
        Screens.tap(screen, "jamie.taylor@mail.example");
        save(screen);
        assertEquals("Please enter an amount.", shown(screen, R.id.amount_error_view));
        typeAmount(screen, "0");
        save(screen);
        assertEquals("Please enter an amount greater than $0.", shown(screen, R.id.amount_error_view));
        assertEquals("", shown(screen, R.id.delivery_error_view));
        Screens.tap(screen, "jamie.taylor@mail.example");
        typeAmount(screen, "0");
        save(screen);
        assertEquals("Please enter an amount greater than $0.", shown(screen, R.id.amount_error_view));
        assertEquals("Please select at least one delivery method.", shown(screen, R.id.delivery_error_view));
        typeAmount(screen, "25");
        save(screen);
        assertEquals("", shown(screen, R.id.amount_error_view));
        assertEquals("Please select at least one delivery method.", shown(screen, R.id.delivery_error_view));
        Screens.tap(screen, "jamie.taylor@mail.example");
        typeAmount(screen, "0025");
        save(screen);
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        Screens.waitForText(screen, "A withdrawal or debit above $25 is made");
    }

    @Test
    public void aZelleAlertTurnedOnIsSentByEmail() {
        Activity screen = openAccountAlert("Zelle", "A Zelle payment has been requested from me");
        Screens.tap(screen, "jamie.taylor@mail.example");
        save(screen);
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        String list = Screens.waitForText(screen, "I have received a Zelle payment");
        assertTrue(list, list.matches("(?s).*I have received a Zelle payment\\s+AppCompatTextView: On"
                + "\\s+AppCompatTextView: A Zelle payment has been requested from me\\s+AppCompatTextView: On"
                + "\\s+AppCompatTextView: A Zelle payment request is awaiting my response\\s+AppCompatTextView: A Zelle.*"));
    }

    @Test
    public void aCardsSuspiciousActivityAlertGoesToThePrimaryContacts() {
        Activity screen = openAccountAlert("Rewards Visa", "Security Alert: Suspicious activity is detected");
        String methods = Screens.text(screen);
        assertTrue(methods, methods.matches("(?s).*Send alerts to.*jamie.taylor@mail.example\\s+AppCompatCheckBox: 716-555-9651\\s+AppCompatButton: Back.*"));
        Screens.tap(screen, "716-555-9651");
        save(screen);
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        String list = Screens.waitForText(screen, "A transaction is approved");
        assertTrue(list, list.matches("(?s).*Rewards Visa.*Suspicious activity is detected\\s+AppCompatTextView: On.*A transaction is approved.*"));
    }
}
