package alerts;

import static org.junit.Assert.assertTrue;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AlertSettingsTest {
    @Test
    public void alertsOpenOnTheirThreeTabs() {
        AlertSettingsActivity alerts = Screens.openAlerts();
        System.out.println("access=" + app.alerts.AlertSettingsUtils.hasAlertsAccess() + " type=" + app.prefs.AppSession.getString("USER_TYPE") + " rcc=" + app.alerts.FeatureFlags.isEnabled("MobileRCCAlerts"));
        String screen = Screens.waitForText(alerts, "Checking");
        System.out.println(screen);
        assertTrue(screen, screen.matches("(?s).*Settings.*Delivery.*History.*Accounts.*Checking.*"));
    }
}
