package app.camera;

import org.greenrobot.eventbus.EventBus;

/**
 * Run on the UI thread by ServiceDispatcher: kind 19 posts the service result on the default EventBus, where the
 * business logic that made the call picks it up.
 */
public final class UiCallback implements Runnable {
    public final int kind;
    public final Object payload;

    public UiCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 19) {
            EventBus.getDefault().post(payload);
        }
    }
}
