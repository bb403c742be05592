/*
 * Records when the app moves to the foreground or background by staying subscribed to the event
 * bus between start and stop. Each maximized or minimizing event becomes an ApplicationEventModel
 * holding the current time, the current event ID and the cached context ID. That model is then
 * queued through the ContinuousCollector base. Calling start twice without a stop in between
 * throws, while stop can be called at any time.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal class ApplicationEventsCollector(
    private val eventBusService: EventBusService,
    private val utils: Utils
) : ContinuousCollector<ApplicationEventModel>() {

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isApplicationEvents

    override fun getCollectorID(): CollectorID {
        return CollectorID.ApplicationEvents
    }

    override fun getFriendlyName(): String {
        return "applicationEvents"
    }

    override fun start() {
        if (isStarted) {
            // A second start without a stop throws here instead of subscribing this instance
            // again.
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Application events collector is already started. Aborting the start operation.",
                "Application events collector is already started. Aborting the start operation."
            )
        } else {
            eventBusService.subscribe(this)
            // The flag is set only after subscribe returns, so a subscribe that throws leaves the
            // collector able to start again.
            isStarted = true
        }
    }

    override fun stop() {
        // Stop does not check isStarted; it unsubscribes and clears the flag whenever it is
        // called.
        eventBusService.unsubscribe(this)
        isStarted = false
    }

    /**
     * Both handlers are delivered on the main thread, as ThreadMode.MAIN requests; a maximized
     * event maps to FOREGROUND.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMaximizedEvent) {
        onApplicationEvent(ApplicationLocation.FOREGROUND)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMinimizingEvent) {
        onApplicationEvent(ApplicationLocation.BACKGROUND)
    }

    private fun onApplicationEvent(location: ApplicationLocation) {
        try {
            val now = utils.currentTimeMillis()
            val eventID = getCurrentEventId()
            val applicationEventModel = ApplicationEventModel(
                contextIDCache.get(),
                eventID,
                now,
                location
            )
            addToQueue(applicationEventModel)
        } catch (ex: Throwable) {
            // Any failure while building or queuing the model is logged and swallowed, not thrown
            // back to the event bus.
            Log.logger.error("An error has occurred while collecting application events", ex)
        }
    }
}
