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
        String screen = Screens.waitForText(alerts, "Everyday Checking");
        assertTrue(screen, screen.matches("(?s).*Settings.*Delivery.*History.*Accounts.*Everyday Checking.*Payments.*Zelle.*"));
    }
}
