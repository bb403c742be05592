/*
 * Turns activity lifecycle callbacks into registry calls. The pre-create, pre-start and pre-resume
 * hooks report ON_CREATE, ON_START and ON_RESUME events. The post-resume, stopped and destroyed
 * callbacks each end the current transition. Every reporting callback first maps the activity to a
 * ComponentIdentity through the static ComponentResolver.identify, so all of one activity's calls
 * share a single key. The other callbacks do nothing. The pre and post hooks are default interface
 * methods that the platform calls only from API level 29, so on older devices no events reach the
 * registry.
 */
package activity.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import components.ComponentResolver;
import events.LifecycleEvent;
import registry.LifecycleRegistry;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    public final LifecycleRegistry registry;

    public LifecycleDispatcher(LifecycleRegistry registry, ComponentResolver componentResolver) {
        this.registry = registry;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destruction ends any transition still open for this component, even if no post-resume or
        // stop was seen.
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onTransitionEnd(componentIdentity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        // Closes the transition opened by the ON_RESUME event that was reported in the pre-resume
        // hook.
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onTransitionEnd(componentIdentity);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {

    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // The event is reported before the activity's own onCreate runs, so the registry sees the
        // create before any work done in the activity.
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onEvent(componentIdentity, LifecycleEvent.ON_CREATE);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onEvent(componentIdentity, LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onEvent(componentIdentity, LifecycleEvent.ON_START);
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stopping sends no event of its own. It only ends the transition, the same way
        // destruction does.
        ComponentIdentity componentIdentity = ComponentResolver.identify(activity);
        registry.onTransitionEnd(componentIdentity);
    }
}
