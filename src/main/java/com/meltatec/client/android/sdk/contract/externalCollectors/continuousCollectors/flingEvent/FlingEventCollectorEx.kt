/*
 * Turns fling gestures fed in from outside into queued FlingEventModel records for the
 * fling-events collector. start may run only once until stop clears the flag. Each
 * FlingEventModelEx passed to onCollectedData is stamped with context, event id and time, then
 * queued.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.flingEvent

import com.meltatec.client.android.sdk.collection.collectors.gestures.FlingEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class FlingEventCollectorEx : ContinuousCollectorEx<FlingEventModelEx>() {

    override fun getCollectorID(): CollectorID = CollectorID.FlingEvents

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isFlingEvents

    override fun getFriendlyName(): String = "flingEvents"

    /**
     * A second start while running throws the built error instead of starting again; after stop
     * the call passes because the flag is cleared.
     */
    override fun start() {
        if (this.isStarted) {
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Fling events collector is already started. Aborting the start operation.",
                "Fling events collector is already started. Aborting the start operation."
            )
        }
        // onStart runs before the flag is set, so if it throws the collector stays unstarted and
        // start can be retried.
        this.onStart()
        this.isStarted = true
    }

    override fun stop() {
        this.isStarted = false
    }

    /**
     * The four gesture values are copied unchanged; the timestamp records when the item reached
     * this method, since the item carries no time of its own.
     */
    override fun onCollectedData(collectionItem: FlingEventModelEx) {
        val event = this.currentEventId
        this.addToQueue(
            FlingEventModel(
                contextId = this.contextIDCache.get(),
                eventId = event,
                timestamp = System.currentTimeMillis(),
                startX = collectionItem.startX,
                startY = collectionItem.startY,
                velocityX = collectionItem.velocityX,
                velocityY = collectionItem.velocityY
            )
        )
    }
}
