/*
 * Converts long-press positions supplied from outside into queued LongPressEventModel records for
 * the long-press collector. It follows the same start-once, stop-clears-flag rule as the fling
 * collector. Each position is enriched with the cached context id, current event id and arrival
 * time.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent

import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

abstract class LongPressCollectorEx : ContinuousCollectorEx<LongPressEventModelEx>() {

    override fun getCollectorID(): CollectorID {
        return CollectorID.LongPressEvents
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isLongPressEvents
    }

    override fun getFriendlyName(): String {
        return "longPressEvents"
    }

    /**
     * Throws if already started, so repeated start calls need a stop between them.
     */
    override fun start() {
        if (this.isStarted) {
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Long Press events collector is already started. Aborting the start operation.",
                "Long Press events collector is already started. Aborting the start operation."
            )
        }
        // The flag is set only after onStart returns, leaving the collector unstarted if onStart
        // fails.
        this.onStart()
        this.isStarted = true
    }

    override fun stop() {
        this.isStarted = false
    }

    /**
     * x and y pass through untouched; the event id is read once and reused for this record.
     */
    override fun onCollectedData(collectionItem: LongPressEventModelEx) {
        val event = this.currentEventId
        this.addToQueue(
            LongPressEventModel(
                contextId = this.contextIDCache.get(),
                eventId = event,
                timestamp = System.currentTimeMillis(),
                x = collectionItem.x,
                y = collectionItem.y
            )
        )
    }
}
