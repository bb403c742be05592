/*
 * Handles FrameProducer events after the camera starts. On CameraInitialized it passes
 * cameraView.b's surface provider to c() when the producer is a q_2, and cameraView.d's holder to
 * d() otherwise. It then posts a DispatchRunnable 150 ms later. On CameraReady it passes itself to
 * cameraView.e?.o()?.i(), applies the torch flag and calls n() only when SettingsHelper.needsStart
 * allows it. Last, it runs onReady.
 */
package app.camera5

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import app.adapter.DispatchRunnable
import app.ids.SettingsHelper
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.camera.frameproducers.q_2
import com.lanlazo.misnap.camera.view.CameraView
import com.lanlazo.misnap.core.s0_2

class CameraStateObserver(
    val cameraView: CameraView,
    val useSurfaceView: Boolean,
    val torchEnabled: Boolean,
    val cameraSettings: s0_2,
    val onReady: () -> Unit
) : Observer<Any?> {
    @SuppressLint("UnsafeOptInUsageError")
    override fun onChanged(state: Any?) {
        // The cast accepts null, which is then ignored. A non-null value that is not a
        // FrameProducer.Event throws ClassCastException.
        val event = state as FrameProducer.Event?
        if (event != null) {
            if (event is FrameProducer.Event.CameraInitialized) {
                val frameProducer = cameraView.e
                if (frameProducer is q_2) {
                    frameProducer.c(
                        cameraView.b.surfaceProvider,
                        useSurfaceView)
                } else {
                    frameProducer?.d(
                        cameraView.d.holder,
                        useSurfaceView)
                }

                // The delay makes DispatchRunnable run after this callback has returned, not
                // inside it.
                cameraView.postDelayed(DispatchRunnable(cameraView, 13, event), 150L)

            } else if (event == FrameProducer.Event.CameraReady) {
                cameraView.e?.o()?.i(this)
                cameraView.e?.setTorchEnabled(torchEnabled)
                if (SettingsHelper.needsStart(cameraSettings)) {
                    cameraView.e?.n()
                }
                onReady()
            }
        }
    }

}
