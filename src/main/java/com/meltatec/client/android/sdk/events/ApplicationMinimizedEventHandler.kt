/*
 * Handles application-minimized events on the main thread, as its Subscribe annotation asks, and
 * pauses the library through the shared StateService. It pauses only when the state is STARTED;
 * every other state, PAUSED included, is logged at debug level and skipped.
 */
package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService

class ApplicationMinimizedEventHandler
{
    private val stateService: StateService

    constructor(stateService: StateService)
    {
        this.stateService = stateService
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMinimizedEvent)
    {
        Log.logger.info("Application minimized.")
        if (stateService.state != State.STARTED)
        {
            Log.logger.debug("Will not pause the library since its not started. State is " + stateService.state)
            return
        }
        Log.logger.info("Pausing library.")
        // The exception is caught and only logged, so a failed pause never leaves handle and never
        // reaches the event bus that called it.
        try
        {
            stateService.pause()
        }
        catch (e: Exception)
        {
            Log.logger.error("Failed pausing the SDK.", e)
        }
    }
}
