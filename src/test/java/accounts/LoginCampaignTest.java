package accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.campaign.UserCampaignActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class LoginCampaignTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @Test
    public void campaignShownAfterLoginIsDeclined() {
        Activity summary = App.logIn("campaign", "campaign1");
        Activity campaign = App.follow(summary);
        assertTrue(campaign.toString(), campaign instanceof UserCampaignActivity);
        // the bank's campaign with its three answers (the layout's own button text is "Get Started")
        String shown = Screens.waitForText(campaign, "Get started");
        assertTrue(shown, shown.contains("Remind me later") && shown.contains("Don't show again"));
        campaign.findViewById(R.id.txt_dont_show_again).performClick();
        App.waitFor(campaign::isFinishing);
    }

    /** A campaign screen recreated when the screen turns still shows the campaign. */
    @Test
    public void campaignStaysWhenTheScreenTurns() {
        Activity campaign = App.follow(App.logIn("campaign", "campaign1"));
        Screens.waitForText(campaign, "Get started");
        Activity turned = App.recreate(campaign);
        Screens.waitForText(turned, "Get started");
        assertTrue(!turned.isFinishing());
    }

    /** A campaign that failed to load closes its screen, and the next login shows it again. */
    @Test
    public void campaignThatFailedToLoadShowsAtTheNextLogin() {
        BaseActivity summary = (BaseActivity) App.logIn("campaign", "campaign1");
        stubs.bank.BankServer.timeOutNext("campaigns/getCampaignInfo");
        Activity failed = App.follow(summary);
        App.waitFor(failed::isFinishing);
        String token = app.network2.ServiceHelper.accessToken;
        summary.logout();
        Activity logout = App.start(shadowOf(summary).getNextStartedActivity());
        App.awaitLoggedOut(token);
        logout.findViewById(R.id.tv_login).performClick();
        LoginActivity login = (LoginActivity) App.follow(logout);
        App.awaitFeatureFlags();
        Activity campaign = App.follow(App.submitLogin(login, "campaign", "campaign1"));
        Screens.waitForText(campaign, "Get started");
        assertTrue(!campaign.isFinishing());
    }
}
