package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Basic implementation of [Application.ActivityLifecycleCallbacks] with empty callbacks; the destroy and
 * save-state callbacks are final.
 *
 * @see Application.ActivityLifecycleCallbacks
 */
abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * The remaining callbacks are empty, so subclasses override only what they need.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Final, so subclasses cannot react to save-state or destroy events.
     */
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    final override fun onActivityDestroyed(activity: Activity) {}
}
