/*
 * Continuously collects camera availability changes through CameraManager and queues each one as a
 * CameraEventModel. start registers an AvailabilityCallback, on the main looper from Android P and
 * with a null handler before that. Every onCameraAvailable or onCameraUnavailable then runs
 * reportCameraEvent, which stamps the current time, current event id and cached context id before
 * addToQueue. stop clears the started flag, unregisters the callback and drops it, so a later
 * start builds a fresh one. Calling start twice without stop throws.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import android.annotation.SuppressLint
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

@SuppressLint("NewApi")
internal class CameraEventsCollector(
    private val utils: Utils,
    private val cameraManager: CameraManager
) : ContinuousCollector<CameraEventModel>() {

    /**
     * Non-null only between a start that registered it and the next stop, which uses it to
     * unregister.
     */
    private var availabilityCallback: CameraManager.AvailabilityCallback? = null

    override fun getCollectorID(): CollectorID {
        return CollectorID.CameraEvents
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableCameraEvents
    }

    override fun getFriendlyName(): String {
        return "camera_events"
    }

    override fun start() {
        if (isStarted()) {
            // logs the message and returns the exception to throw
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Camera events collector is already started. Aborting the start operation.",
                "Camera events collector is already started. Aborting the start operation."
            )
        }
        // Returning here skips setStarted(true), so isStarted stays false and a later start call
        // is attempted again.
        if (!utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.LOLLIPOP)) {
            Log.logger.info("Camera manager API is not supported on the OS version. Camera events will not be collected")
            return
        }
        setAvailabilityCallback()
        availabilityCallback?.let { callback ->
            if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.LOLLIPOP)) { // sanity
                if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.P)) {
                    cameraManager.registerAvailabilityCallback(
                        callback,
                        Handler(Looper.getMainLooper())
                    )
                } else {
                    // With a null handler CameraManager delivers callbacks on the calling thread's
                    // looper, so before P this depends on start running on a looper thread.
                    cameraManager.registerAvailabilityCallback(callback, null)
                }
            }
        }
        setStarted(true)
    }

    override fun stop() {
        // The flag is cleared before unregistering, and stop is harmless when start never
        // registered anything because the null check skips the unregister call.
        setStarted(false)
        if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.LOLLIPOP)) {
            availabilityCallback?.let {
                cameraManager.unregisterAvailabilityCallback(it)
            }
        }
        availabilityCallback = null
    }

    // ---------- private functions -----------//
    private fun reportCameraEvent(state: CameraEventState, cameraId: String) {
        // Timestamp, event id and context id are all read when the callback fires, not when the
        // collector started.
        val time = utils.currentTimeMillis()
        val current = getCurrentEventId()
        val model = CameraEventModel(
            contextIDCache.get(),
            current,
            time,
            state,
            cameraId
        )
        addToQueue(model)
    }

    private fun setAvailabilityCallback() {
        if (utils.isVersionGreaterOrEqualTo(Build.VERSION_CODES.LOLLIPOP)) {
            availabilityCallback =
                object : CameraManager.AvailabilityCallback() {
                    override fun onCameraAvailable(cameraId: String) {
                        super.onCameraAvailable(cameraId)
                        reportCameraEvent(CameraEventState.AVAILABLE, cameraId)
                    }

                    override fun onCameraUnavailable(cameraId: String) {
                        super.onCameraUnavailable(cameraId)
                        reportCameraEvent(
                            CameraEventState.UNAVAILABLE,
                            cameraId
                        )
                    }
                }
        }
    }
}
