package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltatec.client.android.sdk.MeltaTecClient;
import com.meltatec.client.android.sdk.common.core.Utils;
import com.meltatec.client.android.sdk.common.events.IEvent;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe;
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import stubs.telemetry.TelemetryServer;
import testsupport.App;

/**
 * The fraud-telemetry session's messages: the first carries the device's static fields, later ones only what is
 * new, none goes out when nothing is new, and a new customer session id rides on the next message of the same session.
 */
@RunWith(RobolectricTestRunner.class)
public class MeltaTecSessionTest {
    private static List<JsonObject> wups() {
        return TelemetryServer.received("/meltatec/wup").stream()
                .map(r -> JsonParser.parseString(r.text()).getAsJsonObject()).collect(Collectors.toList());
    }

    private static JsonObject wupTagging(String page) {
        App.waitFor(() -> wups().stream().anyMatch(w -> w.has("data") && w.get("data").toString().contains("\"" + page + "\"")));
        return wups().stream().filter(w -> w.has("data") && w.get("data").toString().contains("\"" + page + "\""))
                .findFirst().get();
    }

    @Test
    public void sessionMessagesBatchWhatIsNewAndCarryTheCurrentCustomerSession() throws Exception {
        App.startServer();
        MeltaTecClient client = MeltaTecClient.INSTANCE;
        SdkInjectorKt.getSdkInjector().provideConfigurationRepository().update(new JSONObject().put("wupStatisticsInterval", 200));
        try {
            client.stop();
            TelemetryServer.clear();
            client.start("http://localhost:" + stubs.StubServer.DEFAULT_PORT + "/meltatec", app.alerts.MeltaTecHelper.clientName, RuntimeEnvironment.getApplication(), "csid-A", null);
            client.changeContext("first");
            JsonObject first = wupTagging("first");
            assertTrue(first.has("static_fields"));
            assertEquals("csid-A", first.get("csid").getAsString());

            // The run this test replaced may still deliver its last message; count this session's only.
            java.util.function.IntSupplier sent = () -> (int) wups().stream().filter(w -> w.get("sid").equals(first.get("sid"))).count();
            Thread.sleep(600);
            int before = sent.getAsInt();
            Thread.sleep(600);
            assertEquals(before, sent.getAsInt());

            client.updateCustomerSessionID("csid-B");
            client.changeContext("second");
            JsonObject second = wupTagging("second");
            assertFalse(second.has("static_fields"));
            assertFalse(second.get("data").toString().contains("\"first\""));
            assertEquals("csid-B", second.get("csid").getAsString());
            assertEquals(first.get("sid"), second.get("sid"));
        } finally {
            SdkInjectorKt.getSdkInjector().provideConfigurationRepository().update(new JSONObject());
        }
    }

    public static final class Ping implements IEvent {
    }

    /** Stops listening when it gets its event, as a collector stopped by an app state event does. */
    public static final class Leaving {
        final EventBusService bus;

        Leaving(EventBusService bus) {
            this.bus = bus;
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(Ping ping) {
            bus.unsubscribe(this);
        }
    }

    public static final class Staying {
        int received;

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(Ping ping) {
            received++;
        }
    }

    @Test
    public void aSubscriberLeavingWhileAnEventIsDeliveredLeavesTheOthersTheirEvent() {
        EventBusService bus = new EventBusService();
        bus.subscribe(new Leaving(bus));
        Staying staying = new Staying();
        bus.subscribe(staying);
        bus.publish(new Ping());
        assertEquals(1, staying.received);
    }

    @Test
    public void sensorValuesAreCutToTheirDecimalPlacesAsWritten() {
        assertEquals(0.3, new Utils().truncate(0.3, 1), 0);
        assertEquals(1.15, new Utils().truncate(1.15, 2), 0);
    }
}
