package com.meltatec.client.android.sdk.core

import android.app.Activity
import android.os.Bundle
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.core.sessionScheduler.ActivityLifecycleCallbacksStub
import com.meltatec.client.android.sdk.events.ActivityChangedEvent
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent

/**
 * Follows the activities: keeps the current one in the activity cache, and announces when the app
 * comes to the foreground (first activity started) and goes to the background (last one stopped).
 */
internal class ApplicationStateTracker(
    private val activityCache: ActivityCache,
    private val eventBusService: IEventBusService
) : ActivityLifecycleCallbacksStub() {
    private var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCache.set(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            eventBusService.publish(ApplicationMaximizingEvent())
            eventBusService.publish(ApplicationMaximizedEvent())
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityCache.set(activity)
        eventBusService.publish(ActivityChangedEvent(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            eventBusService.publish(ApplicationMinimizingEvent())
            eventBusService.publish(ApplicationMinimizedEvent())
        }
    }
}
