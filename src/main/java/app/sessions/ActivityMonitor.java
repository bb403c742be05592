package app.sessions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The user's activity as the agent's timer checks it (written from TimerTaskRunner): whether input came since the last
 * check, whether the monitor is closed or awaits a request, and the time active since its start.
 */
public class ActivityMonitor {
    public final AtomicBoolean inputDetected = new AtomicBoolean();
    public boolean closed;
    public Object pendingRequest;
    public boolean awaitingRequest;
    public long startTime;
    public long activeTime;

    /** The time since the start, 0 before it. */
    public long measure() {
        return startTime > 0L ? ClockSource.shared.now() - startTime : 0L;
    }

    public void update(long activeTime) {
        this.activeTime = activeTime;
    }
}
