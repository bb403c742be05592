package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LogOutActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.network2.ServiceHelper;
import app.prefs.AppSession;
import app.ui.SessionTimer;
import stubs.mfp.MobileFirstServer;
import testsupport.App;

/** Log out, and the session's inactivity timeout with its keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static Intent startedFromApplication() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logOutEndsTheSessionAndLeadsBackToLogin() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        home.logout();
        Activity logout = App.follow(home);
        assertEquals(LogOutActivity.class, logout.getClass());
        App.waitFor(() -> AppSession.getString("SESSION_ID").isEmpty());
        assertEquals("You have successfully logged out.",
                ((TextView) logout.findViewById(R.id.tv_logout_head)).getText().toString());
        logout.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class, App.follow(logout).getClass());
    }

    /** Another call's answer (the feature flags' timing out) that comes while the log-out is under way is not taken for it. */
    @Test
    public void logOutIsNotEndedByAnotherCallsAnswer() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        String token = ServiceHelper.accessToken;
        home.logout();
        LogOutActivity logout = (LogOutActivity) App.follow(home);
        App.waitFor(() -> logout.adSpaceLink != null);
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new app.events3.ServiceResult(app.events3.ResultStatus.failed, "Timeout", 601));
        App.awaitLoggedOut(token);
    }

    @Test
    public void eightMinuteTimerRenewsTheAccessToken() {
        App.logIn("demo", "demo1234");
        // eight minutes on, the token timer runs out
        ServiceHelper.tokenTimestamp -= 480_000L;
        long old = ServiceHelper.tokenTimestamp;
        app.session4.SessionTimer.getInstance().onFinish();
        App.waitFor(() -> ServiceHelper.tokenTimestamp > old + 400_000L);
        assertTrue(MobileFirstServer.isValidToken(ServiceHelper.accessToken));
    }

    @Test
    public void inactivityLogsOutWithTheTimeoutMessage() {
        App.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(151));
        Intent timeout = startedFromApplication();
        assertEquals(LogOutActivity.class.getName(), timeout.getComponent().getClassName());
        assertTrue(timeout.getBooleanExtra("TimeOut", false));
        Activity logout = App.start(timeout);
        assertTrue(((TextView) logout.findViewById(R.id.tv_logout_head)).getText().toString().contains("inactivity"));
    }

    @Test
    public void activityKeepsTheSessionAlive() {
        Activity home = App.logIn("demo", "demo1234");
        home.onUserInteraction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(151));
        assertEquals(null, startedFromApplication());
        assertTrue(!SessionTimer.getInstance().logoutPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(151));
        assertEquals(LogOutActivity.class.getName(), startedFromApplication().getComponent().getClassName());
    }

    @Test
    public void pushAlertOnAColdStartOpensTheAppFromItsLauncher() {
        App.startServer();
        Activity alert = org.robolectric.Robolectric.buildActivity(
                com.welriren.mobilebanking.controllers.activities.DummyAlertActivity.class).setup().get();
        Activity splash = App.follow(alert);
        assertEquals(com.welriren.mobilebanking.controllers.activities.SplashActivity.class, splash.getClass());
        assertEquals(LoginActivity.class, App.follow(splash).getClass());
    }

    @Test
    public void pushAlertDuringASessionLeavesTheCustomerOnTheirScreen() {
        App.logIn("demo", "demo1234");
        Activity alert = org.robolectric.Robolectric.buildActivity(
                com.welriren.mobilebanking.controllers.activities.DummyAlertActivity.class).setup().get();
        assertTrue(alert.isFinishing());
        assertEquals(null, shadowOf(alert).getNextStartedActivity());
        assertTrue(!AppSession.getString("SESSION_ID").isEmpty());
    }

    @Test
    public void loginScreenAfterALogOutLoadsTheFlagsAgain() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        String token = ServiceHelper.accessToken;
        home.logout();
        Activity logout = App.follow(home);
        App.awaitLoggedOut(token);
        logout.onBackPressed();
        assertEquals(LoginActivity.class, App.follow(logout).getClass());
        App.awaitFeatureFlags();
    }

    @Test
    public void screenOffDuringASessionHoldsBackTheLogoutScreen() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        App.idle();
        assertTrue(app.session4.MemoryTrimmer.getInstance().isTrimmed());
        home.logout();
        App.idle();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** The app sent to the background: the system trims it, and the screen comes back later. */
    private static void backgroundFor(Activity screen, Duration away) {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
        RuntimeEnvironment.getApplication().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(app.session4.MemoryTrimmer.getInstance().isTrimmed());
        shadowOf(Looper.getMainLooper()).idleFor(away);
    }

    private static void foreground(Activity screen) {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnRestart(screen);
        host.callActivityOnStart(screen);
        host.callActivityOnResume(screen);
        App.idle();
    }

    @Test
    public void backFromTheBackgroundTheOldTokenIsRenewedAndTheSessionGoesOn() {
        Activity home = App.logIn("demo", "demo1234");
        backgroundFor(home, Duration.ofSeconds(60));
        // the token turned eight minutes old meanwhile
        ServiceHelper.tokenTimestamp -= 480_000L;
        long old = ServiceHelper.tokenTimestamp;
        foreground(home);
        App.waitFor(() -> ServiceHelper.tokenTimestamp > old + 400_000L);
        assertTrue(MobileFirstServer.isValidToken(ServiceHelper.accessToken));
        assertEquals(null, startedFromApplication());
    }

    @Test
    public void backgroundPastTheTimeoutLogsOutOnlyOnReturn() {
        Activity home = App.logIn("demo", "demo1234");
        backgroundFor(home, Duration.ofSeconds(151));
        assertEquals(null, startedFromApplication());
        foreground(home);
        Intent timeout = startedFromApplication();
        assertEquals(LogOutActivity.class.getName(), timeout.getComponent().getClassName());
    }
}
