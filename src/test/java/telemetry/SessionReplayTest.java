package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Switch;

import com.dynatrace.android.norlavo.SessionReplay;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.telemetry.TelemetryServer;
import testsupport.App;

/** Session replay, started with the app: a visit's screens and hooked widgets reach the beacon, a password masked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SessionReplayTest {
    /** The events of this visit's beacons, oldest first. */
    private static List<JsonObject> events(String visitId) {
        List<JsonObject> events = new ArrayList<>();
        for (TelemetryServer.Received r : TelemetryServer.received("/replay/mbeacon")) {
            JsonObject beacon = JsonParser.parseString(r.text()).getAsJsonObject();
            if (beacon.get("visitId").getAsString().equals(visitId)) {
                for (JsonElement e : beacon.getAsJsonArray("events")) {
                    events.add(e.getAsJsonObject());
                }
            }
        }
        return events;
    }

    private static JsonObject find(List<JsonObject> events, String type, String screen) {
        for (JsonObject e : events) {
            if (e.get("type").getAsString().equals(type) && e.get("screen").getAsString().equals(screen)) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void aVisitsScreensAndWidgetActionsReachTheBeaconWithThePasswordMasked() {
        Activity home = App.logIn("demo", "demo1234");
        String visitId = SessionReplay.getInstance().getVisitId();
        home.findViewById(R.id.tv_settings).performClick();
        Activity settings = App.follow(home);
        Switch device = settings.findViewById(R.id.alerts_toggle);
        App.waitFor(() -> {
            try {
                java.lang.reflect.Field f = android.widget.CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
                f.setAccessible(true);
                return f.get(device) != null; // hooked once the bank has said whether this device is enrolled
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        boolean was = device.isChecked();
        device.setChecked(!was);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertTrue(events(visitId).isEmpty());

        ShadowLooper.idleMainLooper(SessionReplay.SYNC_INTERVAL_MS, TimeUnit.MILLISECONDS);
        App.waitFor(() -> find(events(visitId), "COMPOUND_BUTTON", "SettingsActivity") != null);
        List<JsonObject> events = events(visitId);
        assertTrue(find(events, "NAVIGATION", "LoginActivity") != null);
        assertTrue(find(events, "NAVIGATION", home.getClass().getSimpleName()) != null);
        JsonObject toggle = find(events, "COMPOUND_BUTTON", "SettingsActivity");
        assertEquals("alerts_toggle", toggle.get("widget").getAsString());
        assertEquals(was ? "OFF" : "ON", toggle.get("value").getAsString());
        String login = find(events, "DISPLAY_VIEW", "LoginActivity").get("texts").getAsString();
        assertTrue(login, login.contains("edt_userid: demo\n"));
        assertTrue(login, login.contains("edt_password: ***\n"));
        assertFalse(events.toString().contains("demo1234"));
    }
}
