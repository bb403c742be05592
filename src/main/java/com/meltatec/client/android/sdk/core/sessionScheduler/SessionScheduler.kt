/*
 * Holds back starting a session until the app's first activity is created. activate registers a
 * one-time lifecycle listener, after which scheduleSession stores a ScheduledSession instead of
 * starting, replacing any earlier one. On the first onActivityCreated, the stored start runs only
 * if the state is still STARTING. Before activate, or once the first activity exists, sessions
 * start immediately.
 */
package com.meltatec.client.android.sdk.core.sessionScheduler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.core.session.SessionService

internal class SessionScheduler {

    private var scheduledSession: ScheduledSession? = null
    private var isActivated = false
    private var isFirstActivityCreated = false

    private fun onFirstActivityCreated() {
        scheduledSession?.also {
            // If the state has left STARTING while waiting, the held-back start is skipped, and
            // either way it is cleared.
            if (it.stateService.state == State.STARTING) {
                it.sessionService.startNewSession(it.csid)
            }
            this.scheduledSession = null
        }
    }

    fun activate(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksStub() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!isFirstActivityCreated) {
                    isFirstActivityCreated = true
                    // Unregistering stops later activity creations from reaching this listener,
                    // and the flag makes any further calls do nothing.
                    application.unregisterActivityLifecycleCallbacks(this)
                    onFirstActivityCreated()
                }
            }
        })

        isActivated = true
    }

    fun cancelScheduledSession() {
        scheduledSession = null
    }

    fun scheduleSession(sessionService: SessionService, stateService: StateService, csid: String?) {
        if (isActivated && !isFirstActivityCreated) {
            Log.logger.debug("startSession was scheduled to start once first activity will be created. csid=$csid")
            scheduledSession = ScheduledSession(
                sessionService = sessionService,
                stateService = stateService,
                csid = csid,
            )
        } else {
            sessionService.startNewSession(csid)
            scheduledSession = null
        }
    }
}
