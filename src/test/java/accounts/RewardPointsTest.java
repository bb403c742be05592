package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.sso.CreditRewardsDisclosureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.bank.BankServer;
import testsupport.App;

/** A rewards card's points (remote flag MobileCreditCardRewards): asked for from the summary's row, shown in its detail, and redeemed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class RewardPointsTest {
    @Test
    public void pointsShownOnTheSummaryAndInTheCardsDetail() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "View Reward Points");
        Screens.tap(summary, "View Reward Points");
        Screens.waitForText(summary, "Rewards Balance: 12,450 points");
        Screens.tap(summary, "Rewards Visa");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Rewards Balance: 12,450 points");
        // Redeem: the disclosure, then the rewards site the bank signs the customer in to
        Screens.tap(detail, "Redeem");
        Activity disclosure = App.follow(detail);
        assertTrue(disclosure.toString(), disclosure instanceof CreditRewardsDisclosureActivity);
        Screens.tap(disclosure, "Continue");
        Activity site = App.follow(disclosure);
        assertTrue(site.toString(), site instanceof MNTMBWebViewActivity);
        assertTrue(site.getIntent().getStringExtra("url"), site.getIntent().getStringExtra("url").contains("sso?type=Rewards"));
    }

    @Test
    public void pointsTheBankCannotGiveAreToldUnavailable() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "View Reward Points");
        BankServer.rewardsProgramDown();
        Screens.tap(summary, "View Reward Points");
        Screens.waitForText(summary, "Reward points are not available right now.");
        Screens.tap(summary, "Rewards Visa");
        Screens.waitForText(App.follow(summary), "Rewards balance unavailable");
    }
}
