/*
 * Runs one of two timer jobs chosen by kind. Kind 0 treats the target as an EventSender. It ends
 * the session when the activity monitor shows inactivity, decides whether a socket reset is due,
 * and counts the sender's timeout queue down one tick per run. It then wakes waiters on sendLock
 * when data is pending or a reset is due. Any other kind treats the target as an ActivityMonitor
 * and records that input was detected. The target's runtime type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.sessions;

import java.util.TimerTask;

/**
 * Timer task that either checks whether cached data should be sent (kind 0)
 * or marks detected input on an activity monitor (any other kind).
 */
public final class TimerTaskRunner extends TimerTask {

    /** Variant discriminator corresponding to {@link #target}. */
    public final int kind;

    /** Task subject; concrete runtime type depends on {@link #kind}. */
    public final Object target;

    public TimerTaskRunner(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.checkPendingSend();
                return;

            default:
                this.markInputDetected();
                return;
        }
    }

    /**
     * Checks whether the cached data should be sent and wakes the sender if so.
     */
    private void checkPendingSend() {

        final ActivityMonitor state = ((EventSender) this.target).activityMonitor;

        // A null monitor, which an earlier inactive run leaves behind, only shuts the sender down.
        if (state == null) {
            ((EventSender) this.target).shutdown();
            return;
        }

        boolean inactive = false;

        synchronized (state) {

            if (!state.inputDetected.get()) {

                // The empty branches keep inactive false. The monitor counts as inactive only with
                // no input seen, not closed, no pending request, and either startTime not above 0
                // or activeTime at least 3420000.
                if (state.closed) {
                } else if (state.pendingRequest != null) {
                } else if (state.startTime > 0L && state.activeTime < 3420000L) {
                } else {
                    inactive = true;
                }

            }

        }

        // If a send was received the session is kept. Otherwise the sender stops, the session ends
        // with 99, and the monitor is cleared so later runs take the null branch above.
        if (inactive && !((EventSender) this.target).sendReceived.get()) {
            ((EventSender) this.target).shutdown();
            SessionControl.endSession(99L);
            ((EventSender) this.target).activityMonitor = null;
            return;
        }

        long currentTime = ((EventSender) this.target).clock.now();
        long timeSinceLastHit = currentTime - ((EventSender) this.target).lastSendTime;

        final ActivityMonitor state2 = ((EventSender) this.target).activityMonitor;
        // For an open, active monitor awaiting a request, the reset flag takes the input flag and
        // clears it; with no input the run ends here and the countdown is skipped.
        if (state2.awaitingRequest && !state2.closed && state2.activeTime > 0L) {
            ((EventSender) this.target).resetSocket.set(state2.inputDetected.getAndSet(false));
            if (!((EventSender) this.target).resetSocket.get()) {
                return;
            }
        }

        // Example: lastSendTime 1000 and now 7201000 give exactly 7200000, which forces a reset
        // unless resets are suppressed.
        if (timeSinceLastHit >= 7200000L && !((EventSender) this.target).resetSuppressed) {
            ((EventSender) this.target).resetSocket.set(true);
        }

        if (!((EventSender) this.target).resetSocket.get()) {
            // While the beacon request is awaited the flag stays false; otherwise it is set only
            // if input was seen (which clears it) and the current session is active.
            if (((EventSender) this.target).waitingForBeaconRequest) {
                util.AgentUtils.logInfo("taskTimer: keep waiting for the GET request executed via BPv4");
            } else {
                ((EventSender) this.target).resetSocket.set(((EventSender) this.target).activityMonitor.inputDetected.getAndSet(false) && com.dynatrace.android.agent.data.AgentSession.current().state.isActive() );
            }

        }

        boolean sendCachedData = false;

        if (((EventSender) this.target).sendReceived.get() || ((EventSender) this.target).resetSocket.get()) {

            // Timeouts do not count down while the beacon request is awaited.
            if (!((EventSender) this.target).waitingForBeaconRequest) {

                TimeoutQueue timeoutQueue = ((EventSender) this.target).timeoutQueue;
                synchronized (timeoutQueue.entries) {
                    // currentTimeout is the head's own wait and entries hold deltas to the entry
                    // before, so each run decrements only the first nonzero value. Example:
                    // currentTimeout 0 with entries 1;0;3 drops the head to 0, removes it and the
                    // following 0, leaves 3, and requests a send.
                    if (timeoutQueue.currentTimeout > 0L) {
                        --timeoutQueue.currentTimeout;
                        if (timeoutQueue.currentTimeout == 0) {
                            // Head entries with delta zero expire together with the countdown.
                            while (timeoutQueue.entries.size() > 0
                                    && ((TimeoutEntry)timeoutQueue.entries.get(0)).remainingTimeout == 0) {
                                timeoutQueue.entries.remove(0);
                            }
                            sendCachedData = true;
                        }
                    } else if (timeoutQueue.entries.size() > 0) {
                        --((TimeoutEntry)timeoutQueue.entries.get(0)).remainingTimeout;
                        if (((TimeoutEntry)timeoutQueue.entries.get(0)).remainingTimeout == 0) {
                            while (true) {
                                timeoutQueue.entries.remove(0);
                                if (timeoutQueue.entries.size() <= 0
                                        || ((TimeoutEntry)timeoutQueue.entries.get(0)).remainingTimeout != 0) {
                                    break;
                                }
                            };
                            sendCachedData = true;
                        }
                    }
                }

                if (sendCachedData) {
                    ((EventSender) this.target).sendPending.set(true);
                }

                // Flush state 1 forces one send and moves to 2, so later runs do not force it
                // again.
                if (Segment.flushState.get() == 1) {
                    ((EventSender) this.target).sendPending.set(true);
                    Segment.flushState.set(2);
                }
            }

            // lastSendTime moves only when a wake happens, which restarts the 7200000 span checked
            // above.
            if (((EventSender) this.target).sendPending.get() || ((EventSender) this.target).resetSocket.get()) {
                // notify needs sendLock's monitor held, otherwise it throws
                // IllegalMonitorStateException.
                synchronized (((EventSender) this.target).sendLock) {
                    ((EventSender) this.target).sendLock.notify();
                }
                ((EventSender) this.target).lastSendTime = ((EventSender) this.target).clock.now();
            }

        }

    }

    /**
     * Marks detected input on the activity monitor and updates it.
     */
    private void markInputDetected() {

        final ActivityMonitor state = (ActivityMonitor) this.target;

        // Holding the monitor's lock orders this write with the inactivity check in
        // checkPendingSend, which reads inputDetected under the same lock.
        synchronized (state) {
            state.inputDetected.set(true);
            state.update(state.measure());
        }

    }

}
