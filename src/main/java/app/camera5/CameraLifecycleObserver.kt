package app.camera5

import androidx.lifecycle.p_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w_2
import app.camera.CalendarAdapter
import app.camera.DocumentCameraHandler
import app.camera3.CameraSettingsResolver
import app.ids.SettingsHelper
import com.lanlazo.misnap.camera.view.CameraView
import com.lanlazo.misnap.core.n0_2
import com.lanlazo.misnap.core.s0_2
import com.lanlazo.misnap.core.t0_2

/**
 * Starts the camera on resume and tears it down on pause; other lifecycle events are ignored.
 */
class CameraLifecycleObserver(
    val cameraView: CameraView,
    val videoSettings: s0_2,
    val torchEnabled: Boolean,
    val useSurfaceView: Boolean,
    val cameraStartedListener: () -> Unit,
    val cameraSettings: t0_2
) : u_2 {
    override fun onStateChanged(source: w_2, event: p_2) {
        val TAG = CameraView.p
        when (event) {
            p_2.ON_RESUME -> {
                // Registers a CameraStateObserver, which finishes setup once the frame producer
                // reports its events.
                cameraView.e?.o()?.e(
                    cameraView.a,
                    CameraStateObserver(
                        cameraView,
                        useSurfaceView,
                        torchEnabled,
                        videoSettings,
                        cameraStartedListener))
                // The handler depends on which camera the settings select; any other camera type
                // throws.
                cameraView.e?.i(
                    when (SettingsHelper.cameraFor(cameraSettings)) {
                        n0_2.DOCUMENT_BACK_CAMERA -> {
                            DocumentCameraHandler(cameraSettings)
                        }
                        n0_2.FACE_FRONT_CAMERA -> {
                            CameraSettingsResolver()
                        }
                        n0_2.FACE_BACK_CAMERA -> {
                            CalendarAdapter(5)
                        }

                        else -> {
                            throw androidx.fragment.app.w_2(0)
                        }
                    })
            }
            p_2.ON_PAUSE -> {
                // Clears the overlay state so outlines from the paused session are not drawn again
                // after resume.
                cameraView.c.imageSize = null
                cameraView.c.viewSize = null
                cameraView.c.outlines = null
                cameraView.e?.a()
            }
            else -> {
            }
        }
    }
}
