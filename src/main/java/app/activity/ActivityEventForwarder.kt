/*
 * Turns activity lifecycle callbacks into reporter events and tracks activities on replayService
 * by identity. The mode picks which callback reports each event. With 0, create and start come
 * from the pre callbacks and resume from the post callback. With 1, all three come from the plain
 * callbacks. Any other value reports only start. Start, pause and stop also pass the activity's
 * identity hash to replayService.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import com.dynatrace.android.norlavo.core.executor.services.a_2
import core.AppContext
import lifecycle.AppState
import lifecycle.LifecycleEvent

/**
 * Forwards activity lifecycle events to [reporter] and keeps track of started activities in [replayService].
 *
 * With [mode] 0 the events are reported from the pre/post callbacks, otherwise from the plain ones.
 *
 * @see ActivityCallbacksAdapter
 */
internal class ActivityEventForwarder(
    val reporter: AppContext,
    val replayService: a_2,
    val mode: Int,
) : ActivityCallbacksAdapter() {
    /**
     * The pre and post callbacks are default methods of the platform interface, so the super calls
     * fall back to their empty bodies.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> reporter.report(LifecycleEvent.ACTIVITY_CREATE)
            else -> super.onActivityPreCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            1 -> reporter.report(LifecycleEvent.ACTIVITY_CREATE)
            else -> super.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityPreStarted(activity: Activity) {
        when (mode) {
            0 -> reporter.report(LifecycleEvent.ACTIVITY_START)
            else -> super.onActivityPreStarted(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (mode != 0) {
            reporter.report(LifecycleEvent.ACTIVITY_START)
        }

        // Runs for every mode after the report. Example: with an empty collection, the first start
        // makes its size 1 and, unless replayService.a is set, stores and passes FOREGROUND; a
        // second start makes the size 2 and skips this.
        val startedActivities = replayService.d
        startedActivities.add(activity.id)
        // the first started activity brings the app to the foreground
        if (startedActivities.size == 1 && !replayService.a) {
            val state = AppState.FOREGROUND
            replayService.e = state
            replayService.d(state)
        }

    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            1 -> reporter.report(LifecycleEvent.ACTIVITY_RESUMED)
            else -> super.onActivityResumed(activity)
        }

    }

    override fun onActivityPostResumed(activity: Activity) {
        when (mode) {
            0 -> reporter.report(LifecycleEvent.ACTIVITY_RESUMED)
            else -> super.onActivityPostResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

        replayService.d.add(activity.id)
    }

    /**
     * isChangingConfigurations lets replayService tell a stop caused by a configuration change
     * from an ordinary one.
     */
    override fun onActivityStopped(activity: Activity) {

       replayService.b(activity.id, activity.isChangingConfigurations)
    }
}

/**
 * Keys activities by System.identityHashCode, so the key follows object identity, not equals or
 * hashCode overrides.
 */
private val Activity.id
    get() = System.identityHashCode(this)
