/*
 * Handles application-maximizing events on the main thread, as its Subscribe annotation asks, and
 * resumes the library through the shared StateService. It resumes only when the state is PAUSED;
 * every other state is logged at debug level and skipped.
 */
package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService

class ApplicationMaximizingEventHandler
{
    private val stateService: StateService

    constructor(stateService: StateService)
    {
        this.stateService = stateService
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMaximizingEvent)
    {
        Log.logger.info("Application is maximizing.")
        if (stateService.state != State.PAUSED)
        {
            Log.logger.debug("Will not resume the library since its not paused. State is " + stateService.state)
            return
        }
        Log.logger.info("Resuming library.")
        // The exception is caught and only logged, so a failed resume never leaves handle and
        // never reaches the event bus that called it.
        try
        {
            stateService.resume()
        }
        catch (e: Exception)
        {
            Log.logger.error("Failed resuming the SDK.", e)
        }
    }
}
