package mfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.SplashActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.worklight.common.security.WLDeviceAuthManager;
import com.worklight.wlclient.auth.AccessToken;
import com.worklight.wlclient.auth.WLAuthorizationManagerInternal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.events3.ResponseCode;
import app.events3.ResultStatus;
import app.events3.ServiceResult;
import app.network2.ServiceHelper;
import app.prefs.AppSession;
import core.AppContext;
import stubs.mfp.MobileFirstServer;
import stubs.mfp.PushServer;
import testsupport.App;

/** The MobileFirst start-up and what rests on it, from the launcher against the MobileFirst stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MobileFirstStartTest {
    private static final String VERSION = "5.7.0";
    private final List<Object> events = new ArrayList<>();

    @Before
    public void freshClient() {
        // a new registration of the MobileFirst client, with no token from an earlier test
        WLAuthorizationManagerInternal.getInstance().clearRegistration();
        EventBus.getDefault().register(this);
    }

    @After
    public void restoreServer() {
        EventBus.getDefault().unregister(this);
        MobileFirstServer.remoteDisable(VERSION, null, null, null);
        MobileFirstServer.setTokenLifetime(3600);
    }

    @Subscribe
    public void onEvent(ResponseCode code) {
        synchronized (events) {
            events.add(code);
        }
    }

    @Subscribe
    public void onEvent(ServiceResult result) {
        synchronized (events) {
            events.add(result);
        }
    }

    @Test
    public void startUpGetsAnAccessTokenFromTheServer() {
        App.launch();
        App.waitFor(() -> AppContext.getInstance().accessToken != null && !AppSession.getString("OAUTH_ACCESS_TOKEN").isEmpty());

        String token = AppSession.getString("OAUTH_ACCESS_TOKEN");
        assertEquals(((AccessToken) AppContext.getInstance().accessToken).getValue(), token);
        assertTrue(MobileFirstServer.isValidToken(token));
    }

    @Test
    public void deviceIsRegisteredForPushOnceLoggedIn() {
        App.launch();
        String deviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(RuntimeEnvironment.getApplication());
        App.waitFor(() -> PushServer.device(deviceId) != null && code(1003) != null);

        JsonObject device = PushServer.device(deviceId);
        assertTrue(device.get("token").getAsString().startsWith(PushServer.SENDER_ID + ":"));
        assertEquals("G", device.get("platform").getAsString());
    }

    @Test
    public void emulatorSkipsPushRegistration() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AP4A/1:userdebug/dev-keys");
        String deviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(RuntimeEnvironment.getApplication());
        JsonObject before = PushServer.device(deviceId);
        App.launch();
        App.waitFor(() -> code(1003) != null);

        assertTrue(MobileFirstServer.isValidToken(AppSession.getString("OAUTH_ACCESS_TOKEN")));
        assertEquals(before, PushServer.device(deviceId));
    }

    @Test
    public void noticeForTheVersionShowsOnTheLoginScreen() {
        MobileFirstServer.remoteDisable(VERSION, "NOTIFY", "A new version of the app is available.", null);
        App.launch();
        // the notice comes once the start's version check has answered
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog).contains("Update Required"));
        assertTrue(shown(dialog).contains("A new version of the app is available."));
    }

    @Test
    public void disabledVersionStopsTheStartOnUpdateRequired() {
        MobileFirstServer.remoteDisable(VERSION, "BLOCK", "This version is no longer supported.", "https://example.com/app");
        App.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog).contains("This version is no longer supported."));
        assertTrue(shown(dialog).contains("Update"));
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tokenRefusedLaterGivesTheCallATimeout() throws Exception {
        MobileFirstServer.setTokenLifetime(1);
        App.launch();
        App.waitFor(() -> code(1003) != null);
        MobileFirstServer.remoteDisable(VERSION, "BLOCK", "This version is no longer supported.", null);
        Thread.sleep(1100);
        // eight minutes on, the app asks MobileFirst for a fresh token before its next call
        ServiceHelper.getInstance();
        ServiceHelper.tokenTimestamp -= 480_000L;
        app.adapter.CallbackAdapter call = new app.adapter.CallbackAdapter(ServiceModule.Login, ServiceEndpoint.auth);
        call.setRequestObject(new JSONObject().put("username", "demo"));
        call.setRequestCode(4711);
        call.createHolder().execute();
        App.waitFor(() -> result(4711) != null);

        ServiceResult result = result(4711);
        assertEquals(ResultStatus.failed, result.status);
        assertEquals("Timeout", result.message);
    }

    @Test
    public void callWhoseAddressCannotBeBuiltAnswersWithAnError() {
        App.launch();
        App.waitFor(() -> code(1003) != null);
        app.adapter.CallbackAdapter call = new app.adapter.CallbackAdapter(ServiceModule.Login, ServiceEndpoint.auth);
        // a space in the path: no URI is made of the address
        call.setRequestBody("/a b");
        call.setRequestCode(4712);
        call.createHolder().execute();
        App.waitFor(() -> result(4712) != null);
        assertEquals(ResultStatus.error, result(4712).status);
    }

    @Test
    public void afterLogoutTheNextLoginAnswersTheSecurityCheckAgain() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        String token = ServiceHelper.accessToken;
        home.logout();
        Activity logout = App.follow(home);
        // the log-out ends the app's MobileFirst security check, and with it the token
        App.awaitLoggedOut(token);
        logout.findViewById(R.id.tv_login).performClick();
        LoginActivity login = (LoginActivity) App.follow(logout);

        assertEquals(AccountSummaryActivity.class, App.submitLogin(login, "demo", "demo1234").getClass());
        assertTrue(MobileFirstServer.isValidToken(ServiceHelper.accessToken));
    }

    private ResponseCode code(int code) {
        synchronized (events) {
            for (Object e : events) if (e instanceof ResponseCode && ((ResponseCode) e).code == code) return (ResponseCode) e;
        }
        return null;
    }

    private ServiceResult result(int code) {
        synchronized (events) {
            for (Object e : events) if (e instanceof ServiceResult && ((ServiceResult) e).code == code) return (ServiceResult) e;
        }
        return null;
    }

    /** What a dialog shows, one text a line. */
    private static String shown(Dialog dialog) {
        assertNotNull(dialog);
        return App.describe(dialog.getWindow().getDecorView());
    }
}
