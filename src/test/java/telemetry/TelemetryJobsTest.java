package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alerts.MeltaTecHelper;

import com.worklight.wlclient.api.WLClient;

import com.google.gson.JsonArray;
import com.mtb.mbanking.sc.retail.prod.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import stubs.telemetry.TelemetryServer;
import testsupport.App;

/** The bundled telemetry SDKs, each started with the app and delivering to its stand-in collector. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryJobsTest {
    @Before
    public void clearCollectors() {
        TelemetryServer.clear();
    }

    /**
     * The first WUP message of the given customer session whose page-context changes name the page, or null (the run a
     * test's new app replaced may still deliver its last messages).
     */
    private static JsonObject wupTagging(String page, String csid) {
        for (TelemetryServer.Received r : TelemetryServer.received("/meltatec/wup")) {
            JsonObject wup = JsonParser.parseString(r.text()).getAsJsonObject();
            JsonArray data = wup.has("data") ? wup.getAsJsonArray("data") : new JsonArray();
            for (int i = 0; i < data.size(); i++) {
                JsonArray group = data.get(i).getAsJsonArray();
                if (group.get(0).getAsString().equals("contextChange") && group.get(1).toString().contains("\"" + page + "\"")
                        && csid.equals(wup.get("csid").getAsString())) {
                    return wup;
                }
            }
        }
        return null;
    }

    @Test
    public void fraudTelemetryTagsTheLoginPageAndLinksTheLoginCallToItsSession() throws Exception {
        LoginActivity login = App.launch();
        Map<String, String> sessionHeaders = new ConcurrentHashMap<>();
        WLClient.getInstance().addOkHttpInterceptor(chain -> {
            String header = chain.request().header("MTB_AppSessionID");
            if (header != null) {
                sessionHeaders.put(chain.request().url().encodedPath(), header);
            }
            return chain.proceed(chain.request());
        });
        App.submitLogin(login, "demo", "demo1234");

        String csid = MeltaTecHelper.instance.customerSessionId;
        assertNotNull(csid);
        assertEquals(csid, sessionHeaders.get("/mbanking/v1/login/auth"));
        App.waitFor(() -> wupTagging("login", csid) != null);
        assertEquals("YOUR_CUSTOMER_ID", wupTagging("login", csid).get("cid").getAsString());
    }

    @Test
    public void logOutGivesTheFraudSessionANewCustomerSessionId() {
        BaseActivity home = (BaseActivity) App.logIn("demo", "demo1234");
        String before = MeltaTecHelper.instance.customerSessionId;
        home.logout();
        App.follow(home);

        String after = MeltaTecHelper.instance.customerSessionId;
        assertNotEquals(before, after);
        App.waitFor(() -> wupTagging("logout", after) != null);
    }

    @Test
    public void loginPageViewReachesTheAnalyticsCollector() {
        App.launch();
        App.waitFor(() -> TelemetryServer.received("/tealium").stream()
                .anyMatch(r -> r.text().contains("\"pageName\":\"MB:login\"")));
        JsonObject view = TelemetryServer.received("/tealium").stream()
                .map(r -> JsonParser.parseString(r.text()).getAsJsonObject())
                .filter(j -> j.has("pageName") && "MB:login".equals(j.get("pageName").getAsString()))
                .findFirst().get();
        assertEquals("view", view.get("tealium_event_type").getAsString());
        assertEquals("mobilePageView", view.get("tealium_event").getAsString());
    }

    @Test
    public void bankCallsPassTheTrafficCaptureInterceptor() {
        App.logIn("demo", "demo1234");
        List<ShadowLog.LogItem> captured = ShadowLog.getLogsForTag("LanvoTro");
        assertTrue(captured.stream().anyMatch(item -> item.type == Log.INFO
                && item.msg.contains("POST http://localhost:" + stubs.StubServer.DEFAULT_PORT + "/mbanking/v1/login/auth -> 200")));
    }

    private static boolean anyTextIn(View view, Typeface typeface) {
        if (view instanceof TextView) {
            return ((TextView) view).getTypeface() == typeface;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyTextIn(((ViewGroup) view).getChildAt(i), typeface)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void screensShowTheirTextInTheAppsFont() {
        LoginActivity login = App.launch();
        Typeface book = TypefaceUtils.load(login.getAssets(), login.getString(R.string.fonth_path_balto_book));
        assertEquals(book, ((TextView) login.findViewById(R.id.edt_userid)).getTypeface());
        assertEquals(book, ((TextView) login.findViewById(R.id.btn_login)).getTypeface());
        Activity home = App.submitLogin(login, "demo", "demo1234");
        assertTrue(anyTextIn(home.getWindow().getDecorView(), book));
    }

    /** The monitoring agent's events (each batch its endpoint received, unpacked), oldest first. */
    private static List<JsonObject> monitoringEvents() {
        List<JsonObject> events = new java.util.ArrayList<>();
        for (TelemetryServer.Received r : TelemetryServer.received("/dynatrace/mbeacon")) {
            JsonParser.parseString(r.text()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("events")
                    .forEach(e -> events.add(e.getAsJsonObject()));
        }
        return events;
    }

    @Test
    public void monitoringAgentReportsTheAppStartAndTheLastRunsNativeCrashAndAnr() {
        ActivityManager system = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        long now = System.currentTimeMillis();
        shadowOf(system).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setPid(11)
                .setReason(ApplicationExitInfo.REASON_CRASH_NATIVE).setTimestamp(now - 3000).setDescription("SIGSEGV").build());
        shadowOf(system).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setPid(12)
                .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(now - 2000).setDescription("Input dispatching timed out").build());
        shadowOf(system).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setPid(13)
                .setReason(ApplicationExitInfo.REASON_USER_REQUESTED).setTimestamp(now - 1000).build());
        App.launch();

        App.waitFor(() -> monitoringEvents().stream().filter(e -> e.get("event.kind").getAsString().equals("exit")).count() == 2
                && monitoringEvents().stream().anyMatch(e -> e.get("event.kind").getAsString().equals("app_start")));
        JsonObject crash = monitoringEvents().stream().filter(e -> e.has("characteristics.has_crash")).findFirst().get();
        assertEquals("SIGSEGV", crash.get("exception.message").getAsString());
        assertEquals(now - 3000, crash.get("start_time").getAsLong());
        JsonObject anr = monitoringEvents().stream().filter(e -> e.has("characteristics.has_anr")).findFirst().get();
        assertEquals("Input dispatching timed out", anr.get("exception.message").getAsString());
    }
}
