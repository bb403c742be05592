/*
 * Wraps a surface holder in a CallbackExecutor bound to the producer's executor. It then asks the
 * producer to apply the preview, passing along whether the session changed.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.view.SurfaceHolder
import preview.CallbackExecutor

class PreviewSurfaceHandler(private val producer: CameraFrameProducer, private val sessionChanged: Boolean) : Function1<SurfaceHolder, kotlin.Unit> {
    override fun invoke(holder: SurfaceHolder) {
        val surfaceCallback = CallbackExecutor(producer.executor)
        surfaceCallback.surfaceHolder = holder
        producer.applyPreview(surfaceCallback, sessionChanged)
    }
}
