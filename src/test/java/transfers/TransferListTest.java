package transfers;

import static org.junit.Assert.assertTrue;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TransferListTest {
    static {
        Screens.realSpinners();
    }

    /** The side menu's Transfer activity item (BaseActivity.openTransferList) from the account summary. */
    static TransferListActivity openTransferList(String user, String passcode) {
        BaseActivity home = (BaseActivity) App.logIn(user, passcode);
        home.openTransferList();
        return (TransferListActivity) App.follow(home);
    }

    @Test
    public void scheduledTabListsTheCustomersTransfers() {
        TransferListActivity list = openTransferList("demo", "demo1234");
        App.waitFor(() -> Screens.shown(list).contains("$100.00"));
        String screen = Screens.shown(list);
        assertTrue(screen, screen.matches("(?s).*Everyday Checking.*To.*Savings.*\\$200\\.00.*Everyday Checking.*To.*Savings.*\\$100\\.00.*"));
    }
}
