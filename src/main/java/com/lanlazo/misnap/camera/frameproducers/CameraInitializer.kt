/*
 * Runs camera setup for a CameraFrameProducer. It checks that the context and lifecycle owner are
 * still reachable, that the device has a camera, and that the required camera source is met, and
 * it posts an initialization error when any check fails. On success it registers the producer's
 * display listener and attaches a lifecycle observer that unregisters the listener on destroy. It
 * then stores the response callback on the producer and asks CameraX for the process camera
 * provider asynchronously. The result goes to a listener that runs on the producer's executor.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import camerasettings.CameraSettingsHelper
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.LoggerFactory
import net.sydalor.ResponseMapper

class CameraInitializer(val producer: CameraFrameProducer, val callback: ResponseMapper) : Function0<kotlin.Unit> {
    override fun invoke() {
        val context = producer.contextRef.get()
        val lifecycleOwner = producer.lifecycleOwnerRef.get()

        // The logger is replaced on every call, before any check, so the error branches below
        // already have one.
        producer.logger = LoggerFactory.create()

        // If either reference yields null, setup stops with a CameraInitialization error and
        // nothing is registered.
        if (!(context != null && lifecycleOwner != null)) {
            producer.postError(FrameProducer.Event.InitializationError.CameraInitialization)
            return
        }
        // FEATURE_CAMERA_ANY is true when the device has any camera at all, whether front, back or
        // external.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            producer.postError(FrameProducer.Event.InitializationError.CameraNotAvailable)
        } else if (producer.injectionProducer.settings.flag == true && CameraSettingsHelper.resolveCameraSource(producer.injectionProducer) != CameraSource.FACE_FRONT_CAMERA) {
            // Reached only when the settings flag is exactly true, since null and false both skip
            // it, and the resolved source is not the front face camera.
            producer.logger.log("CIUCE")
            producer.postError(FrameProducer.Event.InitializationError.InsufficientCamera)
        } else {
            val displayManager = context.getSystemService(DisplayManager::class.java)
            // Uses the calling thread's looper when it has one and otherwise the main looper, so
            // display events go to a thread that processes messages.
            val handler = Handler(
                Looper.myLooper() ?: Looper.getMainLooper()
            )
            displayManager.registerDisplayListener(producer.displayListener, handler)
            // The observer undoes the display listener registration when this lifecycle is
            // destroyed.
            lifecycleOwner.lifecycle.addObserver(
                DisplayListenerLifecycleObserver(
                    lifecycleOwner,
                    context,
                    producer
                )
            )
            // The callback is kept on the producer before the provider is requested, so it is
            // already set when the listener runs.
            producer.pendingCallback = callback

            try {
                // Any exception thrown while requesting the provider or adding the listener is
                // reported as CameraInitialization instead of propagating.
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // The listener runs on the producer's executor once the provider future completes.
                cameraProviderFuture.addListener(
                    AureusColony(
                        producer,
                        cameraProviderFuture,
                        callback,
                        lifecycleOwner,
                        context,
                        0
                    ), producer.executor
                )
            } catch (_: Exception) {
                producer.postError(FrameProducer.Event.InitializationError.CameraInitialization)
            }
        }
    }
}
