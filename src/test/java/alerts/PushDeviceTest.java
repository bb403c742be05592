package alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Switch;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Enrolling this device for push alerts from the delivery tab's link to the app settings, and unenrolling it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class PushDeviceTest {
    private static void tapLink(Activity activity, String link) {
        TextView view = Screens.find(activity.getWindow().getDecorView(), link);
        if (view == null) {
            throw new AssertionError("no \"" + link + "\" on\n" + Screens.text(activity));
        }
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        App.idle();
    }

    private static void flip(Switch toggle) {
        try {
            Thread.sleep(850); // taps closer than 800 ms apart count as one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        toggle.performClick();
        App.idle();
    }

    private static Switch openSettings(AlertSettingsActivity alerts, boolean fromMenu) {
        if (fromMenu) { // as the side menu's App Settings does
            alerts.startActivityForResult(new android.content.Intent(alerts, com.welriren.mobilebanking.controllers.activities.SettingsActivity.class), 2);
        } else {
            tapLink(alerts, "Enroll this device for push notifications");
        }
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
        Screens.waitForText(alerts, "Enroll this device for push notifications");
        Switch toggle = openSettings(alerts, false);
        assertFalse(toggle.isChecked());
        flip(toggle);
        Screens.waitForDialog("Would you like to receive push notifications for your alerts on this device?");
        Screens.tapInDialog("Yes");
        Screens.waitForDialog("Device Enrolled");
        Screens.tapInDialog("OK");
        back(toggle, alerts);
        String delivery = Screens.waitForText(alerts, device);
        assertTrue(delivery, delivery.matches("(?s).*Push Notifications.*My Phone.*" + device + ".*"));

        Switch enrolled = openSettings(alerts, true);
        App.waitFor(enrolled::isChecked);
        flip(enrolled);
        Screens.waitForDialog("This device will no longer receive push notifications for your alerts.");
        Screens.tapInDialog("Yes");
        App.waitFor(() -> !enrolled.isChecked());
        back(enrolled, alerts);
        Switch again = openSettings(alerts, true); // the bank is asked afresh whether this device is enrolled
        App.waitFor(() -> ((com.welriren.mobilebanking.controllers.activities.SettingsActivity) again.getContext()).settingsView.deviceRegistrationModel != null);
        assertFalse(again.isChecked());
    }
}
