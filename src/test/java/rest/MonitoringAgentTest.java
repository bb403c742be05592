package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.telemetry.TelemetryServer;
import testsupport.App;

/** The monitoring agent's stand-in, started with the app: each screen's start and the hooked widgets' actions reach its endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class MonitoringAgentTest {
    @Before
    public void clearCollectors() {
        TelemetryServer.clear();
    }

    /** Every event of the batches the agent's endpoint received for this app, oldest first. */
    private static List<JsonObject> events(String appKey) {
        List<JsonObject> events = new ArrayList<>();
        for (TelemetryServer.Received r : TelemetryServer.received("/dynatrace/mbeacon")) {
            if (r.query.contains("ai=" + appKey + "&")) {
                for (JsonElement e : JsonParser.parseString(r.text()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("events")) {
                    events.add(e.getAsJsonObject());
                }
            }
        }
        return events;
    }

    private static boolean has(String appKey, String kind, String view, String widget) {
        for (JsonObject e : events(appKey)) {
            if (e.get("event.kind").getAsString().equals(kind) && e.has("view.name") && e.get("view.name").getAsString().equals(view)
                    && (widget == null || e.has("widget") && e.get("widget").getAsString().equals(widget))) {
                return true;
            }
        }
        return false;
    }

    private static Object listener(Switch toggle) {
        try {
            java.lang.reflect.Field f = android.widget.CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
            f.setAccessible(true);
            return f.get(toggle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void screensStartedAndAHookedSwitchReachTheAgentsEndpoint() {
        Activity home = App.logIn("demo", "demo1234");
        String appKey = home.getPackageName();
        App.waitFor(() -> has(appKey, "view", "LoginActivity", null) && has(appKey, "view", home.getClass().getSimpleName(), null));

        home.findViewById(R.id.tv_settings).performClick();
        Activity settings = App.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        Switch device = settings.findViewById(R.id.alerts_toggle);
        // the screen hooks its listener once the bank has said whether this device is enrolled
        App.waitFor(() -> listener(device) != null);
        boolean was = device.isChecked();
        device.setChecked(!was);
        App.idle();
        App.waitFor(() -> has(appKey, "user_action", "SettingsActivity", "alerts_toggle"));
        JsonObject action = null;
        for (JsonObject e : events(appKey)) {
            if (e.get("event.kind").getAsString().equals("user_action")) {
                action = e;
            }
        }
        assertEquals("checked_changed", action.get("action").getAsString());
        assertEquals(!was, action.get("value").getAsBoolean());
        // the screen's own listener ran too: it asks before the device is enrolled or removed
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask != null && ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();
    }
}
