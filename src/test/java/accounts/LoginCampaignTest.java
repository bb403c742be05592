package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.campaign.UserCampaignActivity;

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
}
