package billpay;

import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class BillPayEnrolTest {
    @Test
    public void customerNotEnrolledEnrolsAndReachesTheHub() {
        BaseActivity home = (BaseActivity) App.logIn("money", "money123");
        home.openBillPayList();
        BillPayListActivity hub = (BillPayListActivity) App.follow(home);
        App.waitFor(() -> Screens.visible(hub, R.id.btn_bill_pay_enroll));
        String screen = Screens.shown(hub);
        System.out.println(screen);
        Screens.tap(hub, R.id.btn_bill_pay_enroll);
        App.waitFor(() -> Screens.shown(hub).contains("You have no scheduled bill payments."));
        screen = Screens.shown(hub);
        System.out.println(screen);
        assertTrue(screen, !Screens.visible(hub, R.id.btn_bill_pay_enroll) && screen.contains("Scheduled:0"));
    }
}
