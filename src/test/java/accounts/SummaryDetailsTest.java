package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.views.CampaignAdspaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The summary's smaller jobs: the ad, quick actions, footer links, bottom navigation; paging in detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SummaryDetailsTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity summary() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        return summary;
    }

    @Test
    public void quickActionsFromTheRows() {
        Activity summary = summary();
        // a card's payment line opens a transfer to the card, the mortgage row the mortgage site
        Screens.tap(summary, "Available Credit");
        Activity transfer = App.follow(summary);
        assertTrue(transfer.toString(), transfer instanceof ScheduleTransferActivity);
        assertEquals(1, transfer.getIntent().getIntExtra("Extras", 0));
        Screens.waitForText(transfer, "Rewards Visa");
        transfer.finish();
        App.finishedWithResult(transfer, summary);
        Screens.tap(summary, "Home Mortgage");
        Activity mortgage = App.follow(summary);
        assertTrue(mortgage.toString(), mortgage instanceof SSODisclosureActivity);
    }

    @Test
    public void adFooterLinksAndBottomNavigation() {
        Activity summary = summary();
        // the summary's campaign comes as an image described by its title
        App.waitFor(() -> summary.findViewById(R.id.accountSummaryAdspace).isShown());
        CampaignAdspaceView ad = summary.findViewById(R.id.accountSummaryAdspace);
        assertEquals("Deposit checks from your phone", ad.adSpace.getContentDescription());
        summary.findViewById(R.id.txt_privacy).performClick();
        Activity privacy = App.follow(summary);
        assertTrue(privacy.toString(), privacy instanceof MNTMBWebViewActivity);
        assertEquals("Privacy", privacy.getIntent().getStringExtra("actionbartitle"));
        privacy.finish();
        App.finishedWithResult(privacy, summary);
        summary.findViewById(R.id.txt_terms).performClick();
        Activity terms = App.follow(summary);
        assertTrue(terms.toString(), terms instanceof LegalInfoActivity);
        terms.finish();
        App.finishedWithResult(terms, summary);
        ((BottomNavigationView) summary.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        Activity transfer = App.pastTransferTutorial(App.follow(summary));
        assertTrue(transfer.toString(), transfer instanceof ScheduleTransferActivity);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void transactionsArePagedAsTheListScrolls() {
        Activity summary = App.logIn("business", "business1");
        Screens.waitForText(summary, "Operating Account");
        Screens.tap(summary, "Operating Account");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Posted");
        RecyclerView list = findList(detail.getWindow().getDecorView());
        App.waitFor(() -> list.getAdapter().getItemCount() > 50);
        int firstPage = list.getAdapter().getItemCount();
        // the oldest transaction is on the second page, asked for when the list nears its end
        App.waitFor(() -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() > firstPage + 5;
        });
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitForText(detail, "OPENING DEPOSIT");
    }

    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
