package heartbeat;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import configuration.ConfigHolder;

/**
 * Watches a session's heartbeat: a check scheduled checkDelay ms ahead expires the session once the last beat is
 * older than the configured timeout (app.emulator.TaskRunnable kind 2 runs the check), else schedules the next one.
 */
public class HeartbeatMonitor {
    /** The time source the check reads, in milliseconds. */
    public interface Clock {
        long now();
    }

    public Object session;
    public Clock clock = System::currentTimeMillis;
    public ConfigHolder config;
    public HeartbeatState state = new HeartbeatState();
    public Future pendingCheck;
    public ScheduledExecutorService scheduler;
    public Runnable checkTask;
    public long checkDelay;

    public HeartbeatMonitor(ScheduledExecutorService scheduler, ConfigHolder config, long checkDelay) {
        this.scheduler = scheduler;
        this.config = config;
        this.checkDelay = checkDelay;
        this.checkTask = new app.emulator.TaskRunnable(2, this);
    }

    /** Ends the watched session and the pending check. */
    public synchronized void expire() {
        session = null;
        if (pendingCheck != null) {
            pendingCheck.cancel(false);
            pendingCheck = null;
        }
    }
}
