package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/** The privacy notice before the external lending site, from the business lending campaign at login: Continue opens the site. */
@RunWith(RobolectricTestRunner.class)
public class LendingNoticeTest {
    @Test
    public void continueLeavesForTheLendingSite() {
        Activity campaign = App.follow(App.logIn("lending", "lending1"));
        Screens.tap(campaign, "Get started");
        Activity notice = App.follow(campaign);
        assertEquals(notice.getString(R.string.mirador_text), ((TextView) notice.findViewById(R.id.tv_generic)).getText().toString());

        notice.findViewById(R.id.btn_camp_continue).performClick();
        Intent site = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://lending.example/#/", site.getDataString());
        assertTrue(notice.isFinishing());
    }
}
