/*
 * Loops until stopped: it sleeps on its own monitor until notified, then checks network
 * connectivity and calls EventSender.sendEvents with the result. At start it sets the sender's
 * running flag. The loop ends when that flag is false before a wait, when the flag was false at
 * wakeup (after one last send pass), or on any exception. An interrupt during wait ends it
 * silently.
 */
package app.sessions;

import android.net.NetworkInfo;
import network.NetworkMonitor;
import util.AgentUtils;

/**
 * Thread that waits until it is notified and then sends the cached events.
 */
public final class EventSenderThread extends Thread {

    private static final boolean DEBUG = AgentFlags.debugEnabled;

    public final EventSender sender;

    public EventSenderThread(EventSender eventSender) {
        super("dtxEventSenderThread");
        this.sender = eventSender;
    }

    @Override
    public final void run() {
        this.sender.running = true;

        try {
            boolean running;
            do {
                EventSender eventSender;
                // wait() needs this thread's monitor held, so whoever wakes it must notify while
                // synchronized on this same object.
                synchronized (this) {
                    // Checked before each wait so a sender stopped between passes does not block
                    // again.
                    if (!this.sender.running) {
                        return;
                    }

                    this.wait();
                    eventSender = this.sender;
                    // Read after waking, so a stop requested during the wait still allows one
                    // final send pass before the loop exits.
                    running = eventSender.running;
                }

                //check connectivity
                NetworkInfo networkInfo = NetworkMonitor.getInstance().getActiveNetworkInfo();
                boolean connected = false;
                // An active network that is either available or connected counts as connected; no
                // active network means not connected.
                if (networkInfo != null && (networkInfo.isAvailable() || networkInfo.isConnected())) {
                    connected = true;
                }

                if (!connected) {
                    if (DEBUG) {
                        AgentUtils.logError();
                    }
                }

                // Called whether or not a network is present; only the connected flag differs.
                EventSender.sendEvents(eventSender, connected);
            } while (running);
        } catch (InterruptedException interrupted) {
        } catch (Exception exception) {
            // Any other exception ends the thread; it is logged only when DEBUG is set.
            if (DEBUG) {
                exception.getMessage();
                AgentUtils.logError();
            }
        }

    }
}
