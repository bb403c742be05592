/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the camera check the app runs
 * before a capture (the SDK's camera utility). It asks CameraX (served) for a camera of the
 * settings' profile and reports a CameraState, or a CaptureModeSpec failure: DEFAULT when the
 * camera can't be reached, SECONDARY when there is no such camera.
 */
package app.camera4

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.MiSnapSettings

object CameraBinder {
    @JvmStatic
    fun bindCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        camera: MiSnapSettings.Camera?,
        callback: (CaptureMode) -> Any?
    ) {
        val selector = if (camera?.cameraSource == CameraSource.DOCUMENT_BACK_CAMERA || camera?.cameraSource == null)
            CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            callback(CaptureModeSpec.DEFAULT)
            return
        }
        future.addListener({
            val result: CaptureMode = try {
                val provider = future.get()
                if (!provider.hasCamera(selector)) {
                    CaptureModeSpec.SECONDARY
                } else {
                    val info = selector.filter(provider.availableCameraInfos).first()
                    val afModes = Camera2CameraInfo.from(info)
                        .getCameraCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                    CameraState(CameraInfo(afModes?.any { it != CameraCharacteristics.CONTROL_AF_MODE_OFF } == true))
                }
            } catch (e: Exception) {
                CaptureModeSpec.DEFAULT
            }
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                callback(result)
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
