/*
 * Waits for one camera id to become available. When it does, this clears the handler's pending
 * work, unregisters itself and advances the shared countdown.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.hardware.camera2.CameraManager
import android.os.Handler

class CameraAvailabilityCallback(
    val cameraId: String,
    val handler: Handler,
    val producer: CameraFrameProducer,
    val callback: CountdownCallback
) : CameraManager.AvailabilityCallback() {
        override fun onCameraAvailable(id: String) {
            super.onCameraAvailable(id)
            if (cameraId == id) {
                // Passing null removes every pending callback and message on this handler, not
                // only those with a given token.
                handler.removeCallbacksAndMessages(null)
                producer.cameraManager.unregisterAvailabilityCallback(this)
                callback()
            }
        }
    }
