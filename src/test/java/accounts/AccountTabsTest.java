package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountTabsTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity openTab(String userId, String passcode, String waitFor, String tab) {
        Activity summary = App.logIn(userId, passcode);
        Screens.waitForText(summary, waitFor);
        TabLayout tabs = summary.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(tab)) {
                tabs.getTabAt(i).select();
            }
        }
        App.idle();
        return summary;
    }

    @Test
    public void scheduledTabListsUpcomingPaymentsAndTransfers() {
        Activity summary = openTab("demo", "demo1234", "Everyday Checking", "Scheduled");
        String shown = Screens.waitForText(summary, "$100.00");
        // the bill payments by payee nickname, then the transfers, each with its amount
        assertTrue(shown, shown.matches("(?s).*Bill Payments.*Electric.*\\$86\\.40.*Phone.*\\$65\\.00"
                + ".*Transfers.*Everyday Checking.*Savings.*\\$200\\.00.*\\$100\\.00.*"));
    }

    @Test
    public void pendingTabListsTheSubUsersTransfer() {
        Activity summary = openTab("business", "business1", "Business Card", "Pending");
        String shown = Screens.waitForText(summary, "$250.00");
        assertTrue(shown, shown.contains("Operating Account"));
    }
}
