package app.ui.ordering

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Rational
import android.util.Size
import app.camera3.FocusMode
import camera.CameraInfo

/**
 * Size and focus helpers for picking a camera (app.camera.CalendarAdapter type 5).
 */
object StepResult {
    /** The camera's output sizes for an ImageFormat, empty when it has no stream map. */
    @JvmStatic
    fun outputSizes(cameraInfo: CameraInfo, format: Int): List<Size> {
        val map = cameraInfo.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
        return map?.getOutputSizes(format)?.toList() ?: emptyList()
    }

    /** The CaptureRequest AF modes the camera offers. */
    @JvmStatic
    fun supportedFocusModes(cameraInfo: CameraInfo): List<Int> =
        (cameraInfo.getCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES) as IntArray?)?.toList() ?: emptyList()

    /** The first target, in preference order, that the camera offers exactly. */
    @JvmStatic
    fun findMatchingSize(available: List<Size>, targets: List<Size>): Size? = targets.firstOrNull { available.contains(it) }

    /** Of the sizes with the given aspect ratio, the one whose area is closest to the reference size's. */
    @JvmStatic
    fun findSizeWithAspectRatio(available: List<Size>, reference: Size, aspectRatio: Rational): Size? =
        available.filter { Rational(it.width, it.height) == aspectRatio }
            .minByOrNull { Math.abs(it.width.toLong() * it.height - reference.width.toLong() * reference.height) }

    @JvmStatic
    fun lensFacingName(lensFacing: Int): String = when (lensFacing) {
        CameraCharacteristics.LENS_FACING_FRONT -> "FRONT"
        CameraCharacteristics.LENS_FACING_BACK -> "BACK"
        CameraCharacteristics.LENS_FACING_EXTERNAL -> "EXTERNAL"
        else -> "UNKNOWN"
    }

    /** The focus modes a camera offers, asked by FocusMode. */
    class FocusModes(private val modes: List<Int>) {
        fun supportsFocusMode(focusMode: FocusMode): Boolean = modes.contains(
            when (focusMode) {
                FocusMode.AUTO_FOCUS -> CaptureRequest.CONTROL_AF_MODE_AUTO
                FocusMode.CONTINUOUS_PICTURE_FOCUS -> CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                FocusMode.CONTINUOUS_VIDEO_FOCUS -> CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            }
        )
    }
}
