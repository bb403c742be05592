/*
 * Converts camera availability reports from a subclass into queued CameraEventModel records for
 * the CameraEvents collector. onCollectedData maps the isAvailable flag to a state and stamps each
 * record with the cached context ID, the current event ID and the current clock time. start and
 * stop keep the started flag in step with onStart and onStop.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.camera

import com.meltatec.client.android.sdk.collection.collectors.camera.CameraEventModel
import com.meltatec.client.android.sdk.collection.collectors.camera.CameraEventState
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal abstract class CameraEventsCollectorEx : ContinuousCollectorEx<CameraEventModelEx>() {
    override fun getCollectorID() = CollectorID.CameraEvents
    override fun getConfigKey() = ConfigKeys.enableCameraEvents
    override fun getFriendlyName() = "camera_events"

    override fun onCollectedData(collectionItem: CameraEventModelEx) {
        // True maps to AVAILABLE and false to UNAVAILABLE. The camera ID is passed through
        // unchanged.
        val cameraEventState = if (collectionItem.isAvailable) {
            CameraEventState.AVAILABLE
        } else {
            CameraEventState.UNAVAILABLE
        }
        // The record's timestamp is read from the clock at queuing, not taken from the report's
        // own timestamp field.
        addToQueue(
                CameraEventModel(
                        contextID = getContextIDCache().get(),
                        eventID = getCurrentEventId(),
                        timestamp = System.currentTimeMillis(),
                        state = cameraEventState,
                        cameraId = collectionItem.cameraId
                )
        )
    }

    override fun start() {
        // Starting an already started collector throws. The flag is set only once onStart returns,
        // so a failed onStart leaves the collector startable.
        if (isStarted()) {
            throw PaymentTextUtils.logErrorAndCreate(Log.Companion,
                    "Camera events collector is already started. Aborting the start operation.",
                    "Camera events collector is already started. Aborting the start operation.")
        }
        onStart()
        setStarted(true)
    }

    override fun stop() {
        // The flag is cleared first, so the collector reads as stopped even if onStop throws.
        setStarted(false)
        onStop()
    }
}
