/*
 * Routes surface holder events to one of two targets chosen by apertureFlag. With 0, surface
 * changes go to a PreviewSurfaceHandler. With any other value, the injection producer's bitmap is
 * resized to the surface and its preview starts there.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.graphics.Bitmap
import android.view.SurfaceHolder

class SurfaceCallbackAdapter(val apertureFlag: Int, val producerRef: Any) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        when (apertureFlag) {
            0 -> (producerRef as PreviewSurfaceHandler).invoke(holder)

            else -> {
                val producer = producerRef as InjectionFrameProducer

                // Fit the shown bitmap to the new surface size
                producer.rotatedBitmap = Bitmap.createScaledBitmap(
                    producer.rotatedBitmap, width, height, false
                )
                // Runs after the bitmap is replaced, so the preview starts with the resized image.
                producer.startPreview(holder.surface)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Once the surface is destroyed, this adapter stops receiving events from that holder.
        holder.removeCallback(this)
    }
}
