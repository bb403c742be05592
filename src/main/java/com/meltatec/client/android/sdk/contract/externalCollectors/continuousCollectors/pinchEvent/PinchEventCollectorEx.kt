/*
 * Turns pinch samples from a subclass into masked, timestamped pinch records and queues them for
 * the SDK. Each sample's x and y go through the coordinates masking service, and the scale is
 * copied unchanged. Start and stop toggle the inherited started flag, and a second start while
 * started throws.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent

import com.meltatec.client.android.sdk.collection.collectors.gestures.PinchEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

/**
 * This class defines a general pinch event collector
 * Extends [ContinuousCollectorEx]
 */
abstract class PinchEventCollectorEx : ContinuousCollectorEx<PinchEventModelEx>() {

    //region ContinuousCollectorEx override methods
    override fun onCollectedData(collectionItem: PinchEventModelEx) {
        // The masking service is fetched from the injector on every sample, not held in a field.
        val maskingService = sdkInjector.provideCoordinatesMaskingService()
        //Collection Item is guaranteed to have content
        val eventId = getCurrentEventId()
        // The masked x and y replace the raw ones in the queued record, so this method never
        // queues raw coordinates.
        val maskedGestureContent = maskingService.maskGesture(GestureLocation(collectionItem.x, collectionItem.y))
        // The timestamp is taken when the sample is processed; the sample itself carries no time.
        val data = PinchEventModel(contextIDCache.get(), eventId, System.currentTimeMillis(), maskedGestureContent.x, maskedGestureContent.y, collectionItem.scale)
        addToQueue(data)
    }

    override fun start() {
        if(this.isStarted) {
            // Logs the message and returns the exception to throw
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion, "Pinch events collector is already started. Aborting the start operation.", "Pinch events collector is already started. Aborting the start operation.")
        }

        // onStart runs before the flag is set, so if it throws, the collector stays unstarted and
        // start can be called again.
        onStart()
        this.isStarted = true
    }

    override fun stop() {
        // Clearing the flag is all stop does: no stop hook is called, and stopping an unstarted
        // collector changes nothing.
        this.isStarted = false
    }

    override fun getCollectorID(): CollectorID = CollectorID.PinchEvents
    override fun getFriendlyName(): String = "pinchEvents"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isPinchEvents
    //endregion
}
