/*
 * Starts a view on viewService when an activity resumes and stops it when one pauses, checking the
 * default session's info each time. When that info's c and e flags are not both set, it only logs
 * a debug message.
 */
package app.activity

import android.app.Activity
import android.app.Application
import com.dynatrace.agent.view.e_2
import formatting.CurrencyFormatter
import app.imaging.ImageProcessor
import logging.Logger

/**
 * Starts a view on [viewService] when an activity is resumed and stops it when the activity is paused,
 * as long as the current session allows it.
 *
 * @see Application.ActivityLifecycleCallbacks
 */
class ActivityViewTracker(
    imageProcessor: ImageProcessor,
    val viewService: e_2,
    val application: Application,
    agent: com.dynatrace.agent.a_2,
) : ActivityCallbacksAdapter() {
    var active: Boolean = false

    override fun onActivityResumed(activity: Activity) {
        val sessionInfo = CurrencyFormatter.getSessionInfo(com.dynatrace.android.agent.data.AgentSession.DEFAULT)
        // The fully qualified class name of the activity's component is used as the view name.
        val activityName = activity.getComponentName().className
        // An empty name blocks the start even when both flags are set; the pause path has no name
        // check.
        if (sessionInfo.c && sessionInfo.e && activityName.isNotEmpty()) {
            viewService.a.a(com.dynatrace.agent.view.c_2(viewService, null, activityName, null))
        } else {
            Logger.debug("start view can't be executed, sessionInfo: " + sessionInfo + " name: " + activityName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val sessionInfo = CurrencyFormatter.getSessionInfo(com.dynatrace.android.agent.data.AgentSession.DEFAULT)
        if (sessionInfo.c && sessionInfo.e) {
            viewService.a.a(
                com.dynatrace.agent.view.b_2(
                    viewService,
                    null,
                ),
            )
        } else {
            Logger.debug("stop view can't be executed, sessionInfo: " + sessionInfo)
        }
    }

}
