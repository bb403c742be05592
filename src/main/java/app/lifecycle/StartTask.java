/*
 * Lifecycle task that calls onStart on the host's callbacks and reports order 5.
 */
package app.lifecycle;

public final class StartTask implements LifecycleTask {
    public final LifecycleDelegate host;

    public StartTask(LifecycleDelegate lifecycleDelegate) {
        this.host = lifecycleDelegate;
    }

    /**
     * Needs host.callbacks to be a non-null LifecycleCallbacks at run time.
     */
    @Override
    public final void run() {
        ((LifecycleCallbacks) this.host.callbacks).onStart();
    }

    @Override
    public final int getOrder() {
        return 5;
    }
}
