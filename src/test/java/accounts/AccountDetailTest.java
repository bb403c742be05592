package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountDetailTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @Test
    public void detailShowsTheBalancesAndTransactions() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        Screens.tap(summary, "Everyday Checking");
        Activity detail = App.follow(summary);
        String screen = Screens.waitForText(detail, "Posted");
        // the header's two balances, then the pending and the posted transactions with their amounts
        assertTrue(screen, screen.matches("(?s).*Everyday Checking.*Available Balance.*\\$11,882\\.53.*Total Balance.*\\$11,889\\.28"
                + ".*Pending.*DEBIT CARD CORNER CAFE.*\\$6\\.75.*Posted.*PAYROLL ACME CORP DIR DEP.*\\$2,150\\.00.*"));
        // an instant payment offers its details, a deposit its check images
        assertTrue(screen, screen.matches("(?s).*INSTANT PAYMENT FROM SAM RIVERA.*View Details.*MOBILE DEPOSIT.*View Check\\(s\\).*"));
    }
}
