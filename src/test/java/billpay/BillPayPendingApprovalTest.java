package billpay;

import static org.junit.Assert.assertTrue;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class BillPayPendingApprovalTest {
    @Test
    public void businessOwnerSeesTheSubUsersPaymentAwaitingApproval() {
        BaseActivity home = (BaseActivity) App.logIn("business", "business1");
        home.openBillPayList();
        BillPayListActivity hub = (BillPayListActivity) App.follow(home);
        App.waitFor(() -> hub.listView.tabLayout != null && hub.listView.tabLayout.getTabCount() == 3);
        hub.listView.mViewPager.setCurrentItem(1);
        App.waitFor(() -> Screens.shown(hub).contains("$312.40"));
        String screen = Screens.shown(hub);
        System.out.println(screen);
        assertTrue(screen, screen.matches("(?s).*Pending.*Supplies.*\\$312\\.40.*"));
    }
}
