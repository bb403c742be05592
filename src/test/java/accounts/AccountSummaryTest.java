package accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mtb.mbanking.sc.retail.prod.R;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;

import app.events3.AccountUpdateRequest;
import app.prefs.AppSession;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountSummaryTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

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

    @Test
    public void personalAndBusinessUserSwitchesViews() {
        Activity summary = App.logIn("pai", "paiuser1");
        String business = Screens.waitForText(summary, "Reyes Bakery Checking");
        // PAI users start on the business side, with a link to the personal one
        assertTrue(business, business.contains("Business Accounts") && business.contains("Switch to your Personal Accounts >"));
        assertFalse(business, business.contains("Everyday") || business.contains("Checking ...5001"));
        Screens.tap(summary, "Switch to your Personal Accounts");
        String personal = Screens.waitForText(summary, "Switch to your Business Accounts >");
        assertTrue(personal, personal.contains("Personal Accounts") && personal.contains("Savings"));
        assertFalse(personal, personal.contains("Reyes Bakery Checking"));
    }

    @Test
    public void dormantAccountIsReactivated() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Old Checking");
        Screens.tap(summary, "Reactivate");
        // the confirmation, then the list comes back without the dormant row's buttons
        Screens.answer("YES");
        App.waitFor(() -> !Screens.text(summary).contains("Reactivate") && Screens.text(summary).contains("Old Checking"));
    }

    @Test
    public void accountReactivatedMeanwhileIsToldAndTheListReloaded() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Old Checking");
        BankServer.reactivatedElsewhere("demo", "Old Checking");
        Screens.tap(summary, "Reactivate");
        Screens.answer("YES");
        // the bank's reason is shown, and the list comes back with the account active
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This account is already active."));
        Screens.answer("OK");
        App.waitFor(() -> !Screens.text(summary).contains("Reactivate") && Screens.text(summary).contains("Old Checking"));
    }

    @Test
    public void pullToRefreshReloadsTheAccounts() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        SwipeRefreshLayout swipe = summary.findViewById(R.id.swipe_container);
        View list = summary.findViewById(R.id.list_account_summary);
        long down = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 900; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        App.idle();
        assertTrue(swipe.isRefreshing());
        // the spinner's animation, which ends in the refresh listener, does not run under Robolectric
        swipeListener(swipe).onRefresh();
        App.waitFor(() -> !swipe.isRefreshing() && list.isShown() && Screens.text(summary).contains("Everyday Checking"));
    }

    /** Accounts reloaded after the web view saved its values: the keep-updated popup, and the result is not kept to bind again. */
    @Test
    public void keepUpdatedPopupAfterAReload() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        AppSession.getInstance().firstRun = false;
        swipeListener(summary.findViewById(R.id.swipe_container)).onRefresh();
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        String popup = App.describe(UiUtils.errorPopup.getContentView());
        assertTrue(popup, popup.contains("Keep your app up to date"));
        // a result left sticky is bound again at each resume
        assertNull(EventBus.getDefault().getStickyEvent(AccountUpdateRequest.class));
    }

    private static SwipeRefreshLayout.OnRefreshListener swipeListener(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
