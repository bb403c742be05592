/*
 * Converts touch samples from a subclass into touch records for the SDK queue. Each sample's
 * position is cut to whole numbers and masked, and its size is truncated to a precision read from
 * configuration. All other touch attributes pass through unchanged. Start and stop follow the same
 * guarded flag pattern as the gesture collectors.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.touchEvents

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchEventModel
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchLocation
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

/**
 * This class defines a general touch-event collector
 * Extends [ContinuousCollectorEx]
 */
abstract class TouchEventsCollectorEx : ContinuousCollectorEx<TouchEventModelEx>() {

    //region ContinuousCollectorEx override methods
    override fun onCollectedData(collectionItem: TouchEventModelEx) {
        val utils = sdkInjector.provideUtils()
        val configurationRepository = sdkInjector.provideConfigurationRepository()
        // Three services are fetched per event: utils for truncation, configuration for the
        // precision setting, and masking for the position.
        val maskingService = sdkInjector.provideCoordinatesMaskingService()
        //Collection Item is guaranteed to have content

        val eventId = getCurrentEventId()
        // Float.toInt truncates toward zero before masking, so x 12.9 becomes 12 and -3.7 becomes
        // -3; any sub-pixel part is lost.
        val maskedTouchContent = maskingService.maskTouch(TouchLocation(
                collectionItem.x.toInt(),
                collectionItem.y.toInt()))
        // The precision is read on every event, so a configuration change applies from the next
        // touch onward.
        val touchSizePrecision = configurationRepository.getInt("touchSizePrecision")
        // The size is truncated, not rounded, to the configured precision, and the result is
        // stored as the record's tap resolution.
        val tap_resolution = utils.truncate(collectionItem.size, touchSizePrecision)
        // The record gets the masked x and y together with the truncated size; the hash, pointer
        // ID, major and minor sizes, pressure, source type and orientation are copied as given.
        val eventData = TouchEventModel(contextIDCache.get(), eventId, System.currentTimeMillis(), collectionItem.recognitionState, collectionItem.hash, maskedTouchContent.x, maskedTouchContent.y, collectionItem.pointerID, collectionItem.touchSizeMajor, collectionItem.touchSizeMinor, collectionItem.touchPressure, collectionItem.sourceType, tap_resolution, collectionItem.touchAreaOrientation)

        addToQueue(eventData)
    }

    override fun start() {
        if(this.isStarted) {
            // Logs the message and returns the exception to throw
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion, "Touch events collector is already started. Aborting the start operation.", "Touch events collector is already started. Aborting the start operation.")
        }

        // If onStart throws, the flag stays false.
        onStart()
        this.isStarted = true
    }

    override fun stop() {
        // Stop leaves any queued events in place; it only marks the collector stopped.
        this.isStarted = false
    }

    /**
     * This identity and config key bind the collector to the touch-events entry.
     */
    override fun getCollectorID(): CollectorID = CollectorID.TouchEvents
    override fun getFriendlyName(): String = "touchEvents"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isTouchEvents
    //endregion

}
