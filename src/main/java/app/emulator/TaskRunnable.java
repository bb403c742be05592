package app.emulator;


import org.greenrobot.eventbus.EventBus;

import app.events3.ResponseCode;
import app.network2.ServiceHelper;
import app.session4.SessionTimer;


/**
 * kind decides how value is cast. A mismatched value throws ClassCastException.
 */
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
                // The emulator check runs before the advertising-id lookup on the same thread.
                task.runEmulatorCheck();
                task.fetchAdvertisingId();
                return;
            case 1:
                ServiceHelper.getInstance().getAccessToken(new ServiceHelper());
                ((SessionTimer) value).startTimer();
                return;
            default:
                // A sticky post lets subscribers registered later still receive the last code.
                EventBus.getDefault().postSticky((ResponseCode) value);
                return;
        }
    }
}
