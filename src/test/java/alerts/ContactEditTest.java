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

import testsupport.App;

/** Changing, deleting and renaming the alert contacts of the delivery tab through each row's Edit link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ContactEditTest {
    /** Taps the Edit link of the delivery row showing the value, and returns the screen it opens. */
    static Activity edit(AlertSettingsActivity alerts, String value) {
        View row = Screens.find(alerts.getWindow().getDecorView(), value);
        if (row == null) {
            throw new AssertionError("no \"" + value + "\" on\n" + Screens.text(alerts));
        }
        while (row.findViewById(R.id.tv_edit_link) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_edit_link).performClick();
        App.idle();
        return App.follow(alerts);
    }

    private static AlertSettingsActivity openDelivery() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Delivery");
        Screens.waitForText(alerts, "Add a mobile number");
        return alerts;
    }

    private static String shown(Activity screen, int view) {
        android.widget.TextView error = screen.findViewById(view);
        return error.isShown() ? error.getText().toString() : "";
    }

    @Test
    public void thePrimaryEmailIsChangedOnceBothEntriesAreValidAndMatch() {
        AlertSettingsActivity alerts = openDelivery();
        Activity profile = edit(alerts, "jamie.taylor@mail.example");
        App.waitFor(() -> shown(profile, R.id.tv_edit_link).length() > 0);
        ContactTest.next(profile, R.id.tv_edit_link);
        Activity screen = App.follow(profile);
        App.waitFor(() -> screen.findViewById(R.id.edt_new_email) != null);
        EditText email = screen.findViewById(R.id.edt_new_email);
        EditText again = screen.findViewById(R.id.edt_re_enter_email);
        ContactTest.next(screen, R.id.btn_save);
        assertEquals("Please enter an e-mail address.", shown(screen, R.id.tv_new_email_error));
        email.setText("jamie.mail.example");
        again.setText("jamie.mail.example");
        ContactTest.next(screen, R.id.btn_save);
        assertTrue(shown(screen, R.id.tv_new_email_error), shown(screen, R.id.tv_new_email_error).startsWith("Please enter a valid email address"));
        email.setText("jamie.t@mail.example");
        again.setText("jamie.x@mail.example");
        ContactTest.next(screen, R.id.btn_save);
        assertEquals("The e-mail addresses don't match.", shown(screen, R.id.tv_re_enter_email_error));
        again.setText("JAMIE.T@mail.example");
        ContactTest.next(screen, R.id.btn_save);
        Screens.waitForDialog("Changing it to jamie.t@mail.example changes it for Zelle");
        Screens.tapInDialog("OK");
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        App.finishedWithResult(screen, profile);
        String shown = Screens.waitForText(profile, "jamie.t@mail.example"); // the primary e-mail's screen, read again
        assertFalse(shown, shown.contains("jamie.taylor@mail.example"));
    }

    @Test
    public void aMobileIsDeletedAfterConfirming() {
        AlertSettingsActivity alerts = openDelivery();
        Activity primary = edit(alerts, "716-555-9651");
        App.waitFor(() -> primary.findViewById(R.id.tv_delete_link) != null);
        assertEquals("", shown(primary, R.id.tv_delete_link)); // the primary number is not deleted
        primary.finish();
        App.finishedWithResult(primary, alerts);
        String number = "716-555-0166";
        Activity screen = edit(alerts, number);
        App.waitFor(() -> shown(screen, R.id.tv_delete_link).length() > 0);
        ContactTest.next(screen, R.id.tv_delete_link);
        Screens.waitForDialog("Are you sure you want to delete " + number);
        Screens.tapInDialog("OK");
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        App.finishedWithResult(screen, alerts);
        App.waitFor(() -> Screens.text(alerts).contains("Add a mobile number") && !Screens.text(alerts).contains(number));
        assertTrue(Screens.text(alerts), Screens.text(alerts).matches("(?s).*Text.*Primary.*716-555-9651.*Mobile 2.*Add a mobile number.*"));
    }

    @Test
    public void aDeviceIsRenamedOnlyToANicknameWithALetter() {
        AlertSettingsActivity alerts = openDelivery();
        Activity screen = edit(alerts, "My Phone");
        App.waitFor(() -> screen.findViewById(R.id.edt_nickname) != null);
        EditText nickname = screen.findViewById(R.id.edt_nickname);
        for (String refused : new String[] {"", "  2024 ", "--"}) {
            nickname.setText(refused);
            ContactTest.next(screen, R.id.btn_save);
            assertEquals(refused, "Please enter a nickname with at least one letter.", shown(screen, R.id.tv_deviceNameError));
        }
        nickname.setText("  Kitchen tablet 2 ");
        ContactTest.next(screen, R.id.btn_save);
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        App.finishedWithResult(screen, alerts);
        String delivery = Screens.waitForText(alerts, "Kitchen tablet 2");
        assertFalse(delivery, delivery.contains("My Phone"));
    }

    @Test
    public void anotherMobileIsMadePrimary() {
        AlertSettingsActivity alerts = openDelivery();
        Activity screen = edit(alerts, "716-555-0166");
        App.waitFor(() -> screen.findViewById(R.id.chkbox) != null && screen.findViewById(R.id.chkbox).isShown());
        ContactTest.next(screen, R.id.chkbox);
        Screens.waitForDialog("Your security alerts will be sent to this contact instead");
        Screens.tapInDialog("Yes");
        String shown = Screens.waitForText(screen, "Security alerts are sent to your primary contact.");
        assertTrue(shown, shown.matches("(?s).*Primary.*716-555-0166.*"));
        assertFalse(screen.findViewById(R.id.chkbox).isEnabled());
        screen.onBackPressed();
        App.finishedWithResult(screen, alerts);
        App.waitFor(() -> Screens.text(alerts).matches("(?s).*Text.*Primary.*716-555-0166.*Mobile 2.*716-555-9651.*"));
    }

    @Test
    public void aDeviceIsMadePrimary() {
        AlertSettingsActivity alerts = openDelivery();
        Activity screen = edit(alerts, "My Phone");
        App.waitFor(() -> screen.findViewById(R.id.chkbox) != null && screen.findViewById(R.id.chkbox).isShown());
        ContactTest.next(screen, R.id.chkbox);
        Screens.waitForDialog("Your security alerts will be sent to this contact instead");
        Screens.tapInDialog("Yes");
        Screens.waitForText(screen, "Security alerts are sent to your primary contact.");
        assertFalse(screen.findViewById(R.id.chkbox).isEnabled());
        screen.onBackPressed();
        App.finishedWithResult(screen, alerts);
        App.waitFor(() -> Screens.text(alerts).matches("(?s).*App Notifications.*Primary.*My Phone.*Device 2.*Activate.*"));
    }

    @Test
    public void aDeviceIsDeletedAfterConfirming() {
        AlertSettingsActivity alerts = openDelivery();
        Activity screen = edit(alerts, "My Phone");
        App.waitFor(() -> screen.findViewById(R.id.btn_delete) != null && screen.findViewById(R.id.btn_delete).isShown());
        ContactTest.next(screen, R.id.btn_delete);
        Screens.waitForDialog("Are you sure you want to remove My Phone?");
        Screens.tapInDialog("OK");
        Screens.waitForDialog("Your changes have been saved.");
        Screens.tapInDialog("OK");
        App.finishedWithResult(screen, alerts);
        App.waitFor(() -> Screens.text(alerts).contains("Activate") && !Screens.text(alerts).contains("My Phone"));
    }
}
