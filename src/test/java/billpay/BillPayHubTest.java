package billpay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class BillPayHubTest {
    @Test
    public void hubListsScheduledAndHistoryPayments() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        home.openBillPayList();
        BillPayListActivity hub = (BillPayListActivity) App.follow(home);
        App.waitFor(() -> App.describe(hub.getWindow().getDecorView()).contains("Electric"));
        String screen = App.describe(hub.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.matches("(?s).*Scheduled:2.*History.*Electric.*\\$86\\.40.*Phone.*\\$65\\.00.*"));
        hub.listView.mViewPager.setCurrentItem(1);
        App.waitFor(() -> App.describe(hub.getWindow().getDecorView()).contains("Water"));
        screen = App.describe(hub.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.contains("$48.75"));
    }
}
