package alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Enrolling this device for push alerts from the delivery tab's Activate link, and unenrolling it in the app settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class PushDeviceTest {
    private static void flip(Switch toggle) {
        try {
            Thread.sleep(850); // taps closer than 800 ms apart count as one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        toggle.performClick();
        App.idle();
    }

    /** Waits until every alert call the screens sent has been answered (the switch shows the last answer). */
    private static void answered() {
        App.waitFor(() -> com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic.getInstance().pendingRequests == 0);
    }

    /** Opens the app settings as the side menu's App Settings does, and returns its alerts switch. */
    private static Switch openSettings(AlertSettingsActivity alerts) {
        alerts.startActivityForResult(new android.content.Intent(alerts, com.welriren.mobilebanking.controllers.activities.SettingsActivity.class), 2);
        Activity settings = App.follow(alerts);
        App.waitFor(() -> settings.findViewById(R.id.alerts_toggle) != null && settings.findViewById(R.id.alerts_toggle).isShown());
        return settings.findViewById(R.id.alerts_toggle);
    }

    private static void back(Switch toggle, AlertSettingsActivity alerts) {
        Activity settings = (Activity) toggle.getContext();
        settings.finish();
        App.finishedWithResult(settings, alerts);
    }

    @Test
    public void thisDeviceIsEnrolledForPushAlertsAndUnenrolled() {
        String device = "Jamie's Pixel"; // the name the phone's owner gave it in the system settings
        android.provider.Settings.Global.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.DEVICE_NAME, device);
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Delivery");
        String shown = Screens.waitForText(alerts, "Activate");
        assertTrue(shown, shown.matches("(?s).*App Notifications.*Device 1.*" + device + ".*Activate.*Device 2.*My Phone.*"));
        Screens.tap(alerts, "Activate");
        Screens.waitForDialog("Would you like to receive alerts on this device as app notifications?");
        Screens.tapInDialog("Yes");
        App.waitFor(() -> Screens.text(alerts).matches("(?s).*App Notifications.*My Phone.*Edit.*" + device + ".*Edit.*"));
        assertFalse(Screens.text(alerts), Screens.text(alerts).contains("Activate"));

        Switch enrolled = openSettings(alerts);
        App.waitFor(enrolled::isChecked);
        answered(); // the alerts screen behind looks this device up too: its answer sets the switch again
        flip(enrolled);
        Screens.waitForDialog(device + " will no longer receive alerts as app notifications.");
        Screens.tapInDialog("Yes");
        App.waitFor(() -> !enrolled.isChecked());
        back(enrolled, alerts);
        Switch again = openSettings(alerts); // the bank is asked afresh whether this device is enrolled
        App.waitFor(() -> ((com.welriren.mobilebanking.controllers.activities.SettingsActivity) again.getContext()).settingsView.deviceRegistrationModel != null);
        answered();
        assertFalse(again.isChecked());
    }
}
