package transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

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
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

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
        assertEquals("Scheduled:2", ((TextView) tabs(list).getTabAt(0).getCustomView()).getText().toString());
        // the history tab: the card payment made two weeks ago
        tabs(list).getTabAt(1).select();
        App.waitFor(() -> list.findViewById(R.id.recycler_view_transfer_history) != null
                && App.describe(list.findViewById(R.id.recycler_view_transfer_history)).contains("Rewards Visa"));
        assertTrue(App.describe(list.findViewById(R.id.recycler_view_transfer_history)).contains("$300.00"));
    }

    private static TabLayout tabs(TransferListActivity list) {
        return list.findViewById(R.id.tab_layout);
    }
}
