package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountSummaryTest {
    @Test
    public void summaryShowsTheAccountGroupsAndBalances() {
        Activity home = App.logIn("demo", "demo1234");
        AccountSummaryActivity summary = (AccountSummaryActivity) home;
        App.waitFor(() -> App.describe(summary.getWindow().getDecorView()).contains("Checking, Savings, and CDs"));
        String screen = App.describe(summary.getWindow().getDecorView());
        // the groups in their order, each row with its balance and the help line under it
        assertTrue(screen, screen.matches("(?s).*Checking, Savings, and CDs.*Everyday Checking.*Available Balance.*\\$11,882\\.53"
                + ".*Total Balance: \\$11,889\\.28.*12 Month CD.*Total Balance.*\\$10,000\\.00"
                + ".*Credit Cards and Lines of Credit.*Rewards Visa.*Outstanding Balance.*\\$1,087\\.34.*Minimum Payment: \\$35\\.00"
                + ".*Loans.*Auto Loan.*Home Mortgage.*Current Principal.*\\$210,800\\.00.*"));
        assertTrue(screen, screen.contains("Hi, Jamie."));
    }
}
