package app.sessions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The agent's sender of its cached events (written from its callers EventSenderThread and TimerTaskRunner): the
 * sending thread, which waits on itself ({@link #sendLock}), the activity monitor and timeouts the timer checks, and
 * the flags the timer sets before it wakes the thread. The agent's event cache and transport are not in the tree:
 * what sends is the subclass's {@link #send}.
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
