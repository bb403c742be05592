package camera

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk

/**
 * Auto-exposure modes a camera supports.
 */
object CameraModes {
    /** aeMode where the camera supports it, else CONTROL_AE_MODE_ON; external-flash mode (5) is supported where torch isn't needed for 3A. */
    @JvmStatic
    fun resolveAeMode(quirk: TorchFlashRequiredFor3aUpdateQuirk, aeMode: Int): Int =
        if (aeMode != CaptureRequest.CONTROL_AE_MODE_ON_EXTERNAL_FLASH || !quirk.isFlashModeTorchRequired) aeMode
        else CaptureRequest.CONTROL_AE_MODE_ON
}
