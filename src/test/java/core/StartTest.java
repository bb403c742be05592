package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppSession;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The README's start command: the launcher does the MobileFirst start-up and shows the login screen. */
    @Test
    public void launcherShowsTheLoginScreen() {
        LoginActivity login = App.launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        System.out.println("Login screen:\n" + App.describe(login.getWindow().getDecorView()));
    }

    @Test
    public void demoCustomerLogsIn() {
        Activity next = App.logIn("demo", "demo1234");
        assertEquals(AccountSummaryActivity.class, next.getClass());
        assertFalse(AppSession.getString("SESSION_ID").isEmpty());
    }
}
