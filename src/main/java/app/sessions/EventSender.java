package app.sessions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The agent's sender of its cached events (written from its callers EventSenderThread, TimerTaskRunner and CrashReportThread): the
 * sending thread, which waits on itself ({@link #sendLock}), the activity monitor and timeouts the timer checks, and
 * the flags the timer sets before it wakes the thread. The agent's event cache and transport are not in the tree:
 * what sends is the subclass's {@link #send} and {@link #sendCrashReport}.
 */
public abstract class EventSender {
    public static final String TAG = "EventSender";

    public volatile boolean running;
    public ActivityMonitor activityMonitor;
    public final AtomicBoolean sendReceived = new AtomicBoolean();
    public final AtomicBoolean resetSocket = new AtomicBoolean();
    public final AtomicBoolean sendPending = new AtomicBoolean();
    public boolean resetSuppressed;
    public boolean waitingForBeaconRequest;
    public final ClockSource clock = ClockSource.shared;
    public long lastSendTime = clock.now();
    public final TimeoutQueue timeoutQueue = new TimeoutQueue();
    public final EventSenderThread sendLock = new EventSenderThread(this);

    protected EventSender() {
        timeoutQueue.entries = new ArrayList();
    }

    /** Sends the cached events, or only keeps them while offline. */
    protected abstract void send(boolean connected);

    /** Sends a crash report with its metadata; whether it was sent. */
    public abstract boolean sendCrashReport(reporting.CrashReport report, com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection metadata,
            int statusCode, boolean async, long delay, int attempt, boolean retry);

    /** Ends the sending thread: it wakes for one last send and stops. */
    public void shutdown() {
        running = false;
        synchronized (sendLock) {
            sendLock.notify();
        }
    }

    /** The sending thread's send: the wakeup's requests are taken, then the events go. */
    public static void sendEvents(EventSender sender, boolean connected) {
        sender.sendPending.set(false);
        sender.resetSocket.set(false);
        sender.send(connected);
    }
}
