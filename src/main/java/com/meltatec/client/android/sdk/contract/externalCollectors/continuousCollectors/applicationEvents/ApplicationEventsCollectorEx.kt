/*
 * Base for continuous collectors that turn ApplicationEventModelEx items from a subclass into
 * ApplicationEventModel records and add them to the queue. Each record carries the cached context
 * id, the current event id and wall-clock millis. isStarted guards against a double start, and
 * stop only resets it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.applicationEvents

import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class ApplicationEventsCollectorEx : ContinuousCollectorEx<ApplicationEventModelEx>() {
    override fun onCollectedData(collectionItem: ApplicationEventModelEx) {
        // The timestamp is taken when the item reaches this method, not when the subclass produced
        // it.
        val currentEventId = currentEventId
        addToQueue(
            ApplicationEventModel(
                contextIDCache.get(), currentEventId, System.currentTimeMillis(), collectionItem.applicationLocation
            )
        )
    }

    override fun getFriendlyName(): String {
        return "applicationEvents"
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isApplicationEvents
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.ApplicationEvents
    }

    override fun start() {
        if (isStarted) {
            // Throws whatever logErrorAndCreate returns, passing it the same message twice.
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Application events collector is already started. Aborting the start operation.",
                "Application events collector is already started. Aborting the start operation."
            )
        }
        // isStarted is set only after onStart returns without throwing.
        onStart()
        isStarted = true
    }

    /**
     * Nothing set up by onStart is undone here, and a following start will call onStart again.
     */
    override fun stop() {
        isStarted = false
    }
}
