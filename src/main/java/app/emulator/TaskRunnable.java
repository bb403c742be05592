/*
 * One Runnable type that runs one of several background jobs, picked by kind, on the value it was
 * given. Kind 0 runs a device check, kind 1 requests an access token and starts a session timer,
 * kind 2 runs a heartbeat expiry check, and any other kind posts the value as a sticky event.
 */
package app.emulator;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.sessions.AgentFlags;
import app.events3.ResponseCode;
import app.network2.ServiceHelper;
import app.session4.SessionTimer;

import configuration.ConfigHolder;
import heartbeat.HeartbeatMonitor;
import heartbeat.HeartbeatState;
import settings.TimeoutSettings;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object value;

    public TaskRunnable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DeviceCheckTask task = (DeviceCheckTask) value;
                // The emulator check runs first, so a slow advertising-id lookup cannot delay it.
                task.runEmulatorCheck();
                task.fetchAdvertisingId();
                return;
            case 1:
                ServiceHelper.getInstance().getAccessToken(new ServiceHelper());
                ((SessionTimer) value).startTimer();
                return;
            case 2:
                HeartbeatMonitor monitor = (HeartbeatMonitor) value;
                // Holding the monitor's lock keeps the timestamp check and the rescheduling atomic
                // with respect to other synchronized users of the monitor.
                synchronized (monitor) {
                    if (monitor.session != null) {
                        long now = monitor.clock.now();
                        ConfigHolder config = monitor.config;
                        HeartbeatState heartbeat = monitor.state;
                        // expire once the last beat is older than the configured timeout, else reschedule the check
                        if (now - heartbeat.lastBeat.timestamp > ((TimeoutSettings) config.value).timeoutMillis) {
                            boolean debugEnabled = AgentFlags.debugEnabled;
                            monitor.expire();
                        } else {
                            Future future = monitor.pendingCheck;
                            if (future != null) {
                                // cancel(false) lets a check that is already running finish, while
                                // only one pending check is kept.
                                future.cancel(false);
                            }
                            monitor.pendingCheck = monitor.scheduler.schedule(monitor.checkTask, monitor.checkDelay, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return;
            default:
                EventBus.getDefault().postSticky((ResponseCode) value);
                return;
        }
    }
}
