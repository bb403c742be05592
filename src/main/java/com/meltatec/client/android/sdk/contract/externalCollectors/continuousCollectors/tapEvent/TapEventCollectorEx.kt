/*
 * Turns tap positions from a subclass into masked, timestamped tap records and adds them to the
 * collector queue. The flow matches the pinch collector, but only a location is kept, with no
 * scale. Start refuses to run twice, and stop just clears the started flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent

import com.meltatec.client.android.sdk.collection.collectors.gestures.TapEventModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

/**
 * The abstract class to extend from
 */
abstract class TapEventCollectorEx : ContinuousCollectorEx<TapEventModelEx>() {

    //region ContinuousCollectorEx override methods
    override fun onCollectedData(collectionItem: TapEventModelEx) {
        // The masking service is looked up from the injector each time a tap arrives.
        val maskingService = sdkInjector.provideCoordinatesMaskingService()
        //Collection Item is definitely not null
        val eventId = getCurrentEventId()
        // Only these masked coordinates are passed on; the raw x and y from the subclass are
        // dropped here.
        val maskedGestureContent = maskingService.maskGesture(GestureLocation(collectionItem.x, collectionItem.y))
        // The context ID and current event ID are read at queue time, so a tap is tagged with
        // whatever context is current when it is processed.
        val data = TapEventModel(contextIDCache.get(), eventId, System.currentTimeMillis(), maskedGestureContent.x, maskedGestureContent.y)
        addToQueue(data)
    }

    override fun start() {
        if(this.isStarted) {
            // Logs the message and returns the exception to throw
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion, "Tap events collector is already started. Aborting the start operation.", "Tap events collector is already started. Aborting the start operation.")
        }

        // The flag is set only after onStart returns, so a failing onStart leaves the collector
        // restartable.
        onStart()
        this.isStarted = true
    }

    override fun stop() {
        // Stop has no matching hook call, unlike start.
        this.isStarted = false
    }

    /**
     * These three values tie this collector to the tap-events collector ID, name and config key.
     */
    override fun getCollectorID(): CollectorID = CollectorID.TapEvents
    override fun getFriendlyName(): String = "tapEvents"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isTapEvents
    //endregion

}
