/*
 * Connects a CameraView to its host's lifecycle. On ON_RESUME it passes cameraView.a and a new
 * CameraStateObserver, built from the torch, surface, video and started settings, to
 * cameraView.e?.o()?.e(). It then gives cameraView.e?.i() a handler picked from the camera source
 * that SettingsHelper.cameraFor derives from cameraSettings. On ON_PAUSE it clears cameraView.c's
 * image size, view size and outlines before calling cameraView.e?.a(). All other events are
 * ignored.
 */
package app.camera5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.CalendarAdapter
import app.camera.DocumentCameraHandler
import app.camera3.CameraSettingsResolver
import app.ids.SettingsHelper
import com.lanlazo.misnap.camera.view.CameraView
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.s0_2
import com.lanlazo.misnap.core.MiSnapSettings

class CameraLifecycleObserver(
    val cameraView: CameraView,
    val videoSettings: s0_2,
    val torchEnabled: Boolean,
    val useSurfaceView: Boolean,
    val cameraStartedListener: () -> Unit,
    val cameraSettings: MiSnapSettings.Camera
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val TAG = CameraView.p
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Both resume calls are skipped while cameraView.e is null. A fresh observer is
                // built on each resume.
                cameraView.e?.o()?.e(
                    cameraView.a,
                    CameraStateObserver(
                        cameraView,
                        useSurfaceView,
                        torchEnabled,
                        videoSettings,
                        cameraStartedListener))
                cameraView.e?.i(
                    when (SettingsHelper.cameraFor(cameraSettings)) {
                        CameraSource.DOCUMENT_BACK_CAMERA -> {
                            DocumentCameraHandler(cameraSettings)
                        }
                        CameraSource.FACE_FRONT_CAMERA -> {
                            CameraSettingsResolver()
                        }
                        CameraSource.FACE_BACK_CAMERA -> {
                            CalendarAdapter(5)
                        }

                        else -> {
                            // Any source other than these three throws, so a new CameraSource
                            // value needs its own branch here.
                            throw androidx.fragment.app.w_2(0)
                        }
                    })
            }
            Lifecycle.Event.ON_PAUSE -> {
                // With imageSize or viewSize null, an OutlineOverlayView's onDraw returns before
                // drawing anything, so no stale outlines are left on screen while paused.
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
