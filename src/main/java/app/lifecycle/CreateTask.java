/*
 * Lifecycle task that passes a saved Bundle to the host's callbacks through restoreState and
 * reports order 1, lower than the 5 that StartTask reports.
 */
package app.lifecycle;

import android.os.Bundle;

public final class CreateTask implements LifecycleTask {
    public final LifecycleDelegate host;
    public final Bundle savedState;

    public CreateTask(LifecycleDelegate lifecycleDelegate, Bundle bundle) {
        this.host = lifecycleDelegate;
        this.savedState = bundle;
    }

    /**
     * Needs host.callbacks to be a non-null LifecycleCallbacks when it runs, or the cast or the
     * call fails.
     */
    @Override
    public final void run() {
        ((LifecycleCallbacks) this.host.callbacks).restoreState(this.savedState);
    }

    @Override
    public final int getOrder() {
        return 1;
    }
}
