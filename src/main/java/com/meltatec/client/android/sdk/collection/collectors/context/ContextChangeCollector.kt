/*
 * Turns each context change published on the event bus into a timestamped queue entry, but only
 * while the collector is subscribed. start() registers this object with the event bus and stop()
 * unregisters it. In between, handle receives each ContextChangedEvent and passes its class and
 * context names to reportContextChange. That method builds a ContextChangeModel from the
 * contextIDCache value, those names and the current time from utils, then queues it.
 */
package com.meltatec.client.android.sdk.collection.collectors.context

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.events.ContextChangedEvent
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal class ContextChangeCollector(
        private val utils: Utils,
        private val eventBusService: EventBusService
) : ContinuousCollector<ContextChangeModel>() {

    /**
     * The annotation asks the event bus to deliver these events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ContextChangedEvent) {
        reportContextChange(event.className, event.contextName)
    }

    private fun reportContextChange(className: String, contextType: String) {
        // Failures while building or queuing the model are logged and not rethrown, so one bad
        // event does not propagate into the event bus dispatch.
        try {
            addToQueue(ContextChangeModel(contextIDCache.get(), className, contextType, utils.currentTimeMillis()))
        } catch (cause: Throwable) {
            Log.logger.error("error collecting context change feature", cause)
        }
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isContextChange
    }

    override fun getFriendlyName(): String {
        return "contextChange"
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.ContextChange
    }

    override fun start() {
        // A second start without a stop throws the exception returned by logErrorAndCreate, so the
        // collector is never subscribed twice.
        if (isStarted) throw PaymentTextUtils.logErrorAndCreate(
                Log,
                "Context Change events collector is already started. Aborting the start operation.",
                "Context Change events collector is already started. Aborting the start operation.")
        // The collector subscribes before setting the flag, so if subscribing throws, isStarted
        // stays false and start can be retried.
        eventBusService.subscribe(this)
        isStarted = true
    }

    override fun stop() {
        eventBusService.unsubscribe(this)
        isStarted = false
    }

}
