package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import app.imagecache.AdSpaceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Insta-Balance: set up from App Settings, seen from the login screen's swipe before login, turned off there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class InstaBalanceTest {
    private static String saved(Activity activity) {
        return activity.getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE).getString("PREFERRED_INSTA_ACCOUNTS", null);
    }

    /** A finger's fling to the right across the login screen. */
    private static void swipeRight(LoginActivity login) {
        View root = login.loginView.rootView;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200, 22, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 400, 24, 0));
        App.idle();
    }

    /** A finger's fling to the left across the view. */
    private static void swipeLeft(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 220, 22, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 20, 24, 0));
        App.idle();
    }

    @Test
    public void setUpSeenBeforeLoginAndTurnedOff() {
        Activity home = App.logIn("demo", "demo1234");
        assertEquals(AccountSummaryActivity.class, home.getClass());
        home.findViewById(R.id.tv_settings).performClick();
        Activity settings = App.follow(home);
        settings.findViewById(R.id.insta_balance_set_up_tab).performClick();
        Activity setup = App.follow(settings);
        assertEquals(InstaBalanceSetupActivity.class, setup.getClass());

        // turned on: the introduction, Set Up, the agreement, then the accounts to show
        Screens.waitForText(setup, "Insta-Balance");
        setup.findViewById(R.id.switch_Insta_balance).performClick();
        App.waitFor(() -> setup.findViewById(R.id.btn_setup) != null);
        setup.findViewById(R.id.btn_setup).performClick();
        App.waitFor(() -> setup.findViewById(R.id.btn_insta_dsa_confirm) != null);
        setup.findViewById(R.id.btn_insta_dsa_confirm).performClick();
        Screens.waitForText(setup, "Savings");
        // Save with none chosen asks for one
        setup.findViewById(R.id.btn_save).performClick();
        Screens.answer("OK");
        Screens.find(setup.getWindow().getDecorView(), "Everyday Checking").performClick();
        Screens.find(setup.getWindow().getDecorView(), "Rewards Visa").performClick();
        setup.findViewById(R.id.btn_save).performClick();
        try { App.waitFor(() -> saved(setup) != null); } catch (AssertionError e) { System.out.println("DBG " + Screens.text(setup)); throw e; }
        String shown = Screens.waitForText(setup, "Everyday Checking");
        assertTrue(shown, shown.contains("Rewards Visa") && !shown.contains("Auto Loan"));
        setup.findViewById(R.id.btn_done).performClick();
        shown = Screens.waitForText(setup, "User ID: *emo");
        assertTrue(((CompoundButton) setup.findViewById(R.id.switch_Insta_balance)).isChecked());
        // Edit shows the accounts the bank keeps for the token already chosen
        setup.findViewById(R.id.edit_insta_balance_account_tab).performClick();
        App.waitFor(() -> Screens.find(setup.getWindow().getDecorView(), "Rewards Visa") instanceof CompoundButton
                && ((CompoundButton) Screens.find(setup.getWindow().getDecorView(), "Rewards Visa")).isChecked());
        assertTrue(((CompoundButton) Screens.find(setup.getWindow().getDecorView(), "Everyday Checking")).isChecked());
        assertFalse(((CompoundButton) Screens.find(setup.getWindow().getDecorView(), "Auto Loan")).isChecked());

        // logged out, a swipe on the login screen shows the two balances
        setup.finish();
        ((AccountSummaryActivity) home).logout();
        String token = app.network2.ServiceHelper.accessToken;
        Activity logout = App.follow(home);
        // the log-out has ended the app's MobileFirst token before the login screen asks for a new one
        App.awaitLoggedOut(token);
        logout.findViewById(R.id.tv_login).performClick();
        LoginActivity login = (LoginActivity) App.follow(logout);
        App.awaitFeatureFlags();
        swipeRight(login);
        Activity balances = App.follow(login);
        assertEquals(InstaBalanceActivity.class, balances.getClass());
        shown = Screens.waitForText(balances, "Available Balance");
        assertTrue(shown, shown.contains("Everyday Checking") && shown.contains("Rewards Visa") && shown.contains("Outstanding Balance") && !shown.contains("Auto Loan"));
        // a left swipe on the balances closes them; the login screen's swipe shows them again
        swipeLeft(balances.findViewById(R.id.listView_instaBalance));
        App.finishedWithResult(balances, login);
        swipeRight(login);
        balances = App.follow(login);
        Screens.waitForText(balances, "Available Balance");

        // turned off there: asked, told, back to the login screen with nothing kept
        balances.findViewById(R.id.sw_turn_off_insta).performClick();
        Screens.answer("Ok");
        Screens.answer("Ok");
        assertNull(saved(balances));
        assertNull(AdSpaceLoader.getInstance().getModel("instatoken").getInstaToken());
        assertEquals(LoginActivity.class, App.follow(balances).getClass());
    }

    /** A device whose token the bank no longer knows (40177): told so, the token and accounts forgotten, back to login. */
    @Test
    public void forgottenTokenIsToldAndCleared() {
        LoginActivity login = App.launch();
        login.getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE).edit().putString("PREFERRED_INSTA_ACCOUNTS", "[\"1001\"]").commit();
        AdSpaceLoader.getInstance().saveValue("instatoken", "a-token-from-before");
        swipeRight(login);
        Activity balances = App.follow(login);
        assertEquals(InstaBalanceActivity.class, balances.getClass());
        App.waitFor(() -> saved(balances) == null);
        Screens.answer("OK");
        assertNull(AdSpaceLoader.getInstance().getModel("instatoken").getInstaToken());
        assertEquals(LoginActivity.class, App.follow(balances).getClass());
    }
}
