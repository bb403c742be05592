package alerts;

import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import testsupport.App;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AlertSettingsTest {
    @Test
    public void alertsOpenOnTheirThreeTabs() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        String screen = Screens.waitForText(alerts, "Everyday Checking");
        assertTrue(screen, screen.matches("(?s).*Settings.*Delivery.*History.*Accounts.*Everyday Checking.*Payments.*Zelle.*"));
    }

    @Test
    public void anAccountsAlertsShowWhatIsSavedOverTheDefaults() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Everyday Checking");
        android.app.Activity account = App.follow(alerts);
        String screen = Screens.waitForText(account, "My available balance is below $100");
        assertTrue(screen, screen.contains("A deposit or credit over $1,000 is made"));
        assertTrue(screen, screen.contains("A withdrawal or debit above $ ____ is made"));
    }

    /** On a short screen, scrolled down and back up: an alert with its amount or choice left blank never shows On. */
    @Test
    @Config(qualifiers = "w480dp-h400dp")
    public void anAlertLeftBlankShowsNoOnWhileTheListScrolls() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Everyday Checking");
        android.app.Activity account = App.follow(alerts);
        Screens.waitForText(account, "My available balance is below $100");
        android.widget.ListView list = account.findViewById(R.id.listView_balance);
        int count = list.getCount();
        for (int step = 0; step < 2 * count; step++) {
            list.setSelection(step < count ? step : 2 * count - 1 - step);
            App.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                String description = ((android.widget.TextView) row.findViewById(R.id.description)).getText().toString();
                assertTrue(description, !description.contains("____")
                        || row.findViewById(R.id.txt_button).getVisibility() != android.view.View.VISIBLE);
            }
        }
    }

    @Test
    public void deliveryTabListsTheContactsAndDevices() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "Delivery");
        String screen = Screens.waitForText(alerts, "jamie.taylor@mail.example");
        assertTrue(screen, screen.matches("(?s).*Email.*Primary.*jamie.taylor@mail.example.*Email 2.*Add an e-mail address"
                + ".*Text.*Primary.*716-555-9651.*Mobile 2.*716-555-0166.*Mobile 3.*Add a mobile number.*App Notifications.*Device 1.*Activate.*Device 2.*My Phone.*"));
    }

    @Test
    public void historyTabShowsTheAlertsSent() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        Screens.waitForText(alerts, "Everyday Checking");
        Screens.tap(alerts, "History");
        String screen = Screens.waitForText(alerts, "Deposit posted");
        assertTrue(screen, screen.matches("(?s).*Sent.*Everyday Checking x6919.*jamie.taylor@mail.example.*Deposit posted"
                + ".*A deposit of \\$250.00 posted to your account x6919.*"));
    }
}
