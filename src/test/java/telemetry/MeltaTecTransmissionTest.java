package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltatec.client.android.sdk.backend.communication.RetransmitHandler;
import com.meltatec.client.android.sdk.backend.communication.Transmitter;
import com.meltatec.client.android.sdk.backend.communication.TransmitterExecutorFactory;
import com.meltatec.client.android.sdk.backend.communication.TransmitterSettings;
import com.meltatec.client.android.sdk.backend.communication.WupTransmissionQueue;
import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator;
import com.meltatec.client.android.sdk.backend.communication.messaging.Message;
import com.meltatec.client.android.sdk.backend.events.MessageType;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.core.Delay;
import com.meltatec.client.android.sdk.techicalServices.URLFields;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The fraud-telemetry SDK's upload rules: retries of a failed message, and the bounded queue. */
@RunWith(RobolectricTestRunner.class)
public class MeltaTecTransmissionTest {
    private static final class Outcome implements Message.ResultHandler {
        final AtomicInteger failures = new AtomicInteger();
        final AtomicInteger successes = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);
        final int expectedFailures;

        Outcome(int expectedFailures) {
            this.expectedFailures = expectedFailures;
        }

        @Override
        public void onSuccess(Date before, Date after, String body) {
            successes.incrementAndGet();
            done.countDown();
        }

        @Override
        public void onFailAttempt(Exception error, Date before, Date after) {
            if (failures.incrementAndGet() == expectedFailures) {
                done.countDown();
            }
        }
    }

    private static Transmitter transmitter(String url, int retries) {
        Transmitter transmitter = new Transmitter(
                new HttpCommunicator(new URLFields("cid", url), "wup", Collections.emptyList(), null),
                new RetransmitHandler(new TransmitterSettings(retries, 1, 5)),
                new TransmitterExecutorFactory(Log.Companion.getLogger()), MessageType.Wup, new Delay());
        transmitter.start();
        return transmitter;
    }

    @Test
    public void failedMessageIsRetriedUntilSuccessOrUntilRetriesRunOut() throws Exception {
        // Nothing listens on a port that was just freed: every attempt fails, 1 + 2 retries, then it gives up.
        int freePort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("localhost"))) {
            freePort = socket.getLocalPort();
        }
        Outcome unreachable = new Outcome(3);
        transmitter("http://localhost:" + freePort, 2).enqueue(new Message("{}", false, unreachable));
        assertTrue(unreachable.done.await(10, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals(3, unreachable.failures.get());
        assertEquals(0, unreachable.successes.get());

        // A collector that refuses the first attempt: the retry goes through and no more are made.
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(requests.incrementAndGet() == 1 ? 503 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            Outcome flaky = new Outcome(99);
            transmitter("http://localhost:" + server.getAddress().getPort(), 3).enqueue(new Message("{}", false, flaky));
            assertTrue(flaky.done.await(10, TimeUnit.SECONDS));
            Thread.sleep(300);
            assertEquals(1, flaky.failures.get());
            assertEquals(1, flaky.successes.get());
            assertEquals(2, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void fullQueueDropsItsOldestMessage() {
        WupTransmissionQueue queue = new WupTransmissionQueue(Log.Companion.getLogger(), 2);
        Runnable first = () -> { };
        Runnable second = () -> { };
        Runnable third = () -> { };
        assertTrue(queue.offer(first));
        assertTrue(queue.offer(second));
        assertTrue(queue.offer(third));
        assertEquals(2, queue.size());
        assertFalse(queue.contains(first));
        assertTrue(queue.contains(third));
    }
}
