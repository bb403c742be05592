/*
 * Unregisters the given availability callback from the producer's camera manager, then counts one
 * more camera as finished.
 */
package com.lanlazo.misnap.camera.frameproducers

class AvailabilityCleanup(
    private val cameraId: String,
    private val producer: CameraFrameProducer,
    private val callback: CameraAvailabilityCallback,
    private val onDone: CountdownCallback
) : Function0<Unit> {
    override fun invoke() {
        producer.cameraManager.unregisterAvailabilityCallback(callback)
        onDone()
    }
}
