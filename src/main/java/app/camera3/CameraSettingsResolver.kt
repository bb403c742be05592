/*
 * Picks a front-facing camera and its preview, YUV analysis and JPEG picture sizes from a list of
 * target sizes. mapList filters candidate CameraInfo objects through isCompatible, first demanding
 * exact targets and then accepting aspect-ratio matches, and mapResponse turns one CameraInfo into
 * a CameraConfig or null. The same class also serves as a focus-mode checker: mapResponse builds a
 * second instance whose targetSizes list holds the camera's focus-mode integers instead of sizes,
 * and isFocusModeSupported searches that list.
 */
package app.camera3

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.Rational
import android.util.Size
import app.ui.ordering.StepResult
import camera.CameraInfo
import com.lanlazo.misnap.core.CameraConfig
import net.sydalor.ResponseMapper

class CameraSettingsResolver(
    val targetSizes: List<Any?>,
) : ResponseMapper {

    /**
     * Default targets in order: 1920x1080 first, so it is also the reference size for aspect-ratio
     * fallbacks, then 1280x720.
     */
    constructor() :
        this(listOf(Size(1920, 1080), Size(1280, 720)))

    /**
     * Only meaningful when targetSizes holds CaptureRequest autofocus mode integers; with the
     * default Size list every branch returns false.
     */
    fun isFocusModeSupported(focusMode: FocusMode): Boolean =
        when (focusMode) {
            FocusMode.AUTO_FOCUS ->
                targetSizes.contains(CaptureRequest.CONTROL_AF_MODE_AUTO)
            FocusMode.CONTINUOUS_PICTURE_FOCUS ->
                targetSizes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            FocusMode.CONTINUOUS_VIDEO_FOCUS ->
                targetSizes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
        }

    override fun mapResponse(input: CameraInfo): CameraConfig? {
        val streamMap = input[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]

        val availableSizesForPreview = streamMap
            ?.getOutputSizes(SurfaceTexture::class.java)
            ?.toList() ?: emptyList<Size>()

        val availableSizesForYuv: List<Size> =
            StepResult.outputSizes(input, ImageFormat.YUV_420_888)

        val availableSizesForJpeg: List<Size> =
            StepResult.outputSizes(input, ImageFormat.JPEG)

        val supportedFocusModes: List<Int> = StepResult.supportedFocusModes(input)

        // Missing characteristics fall back to no flash, a lens facing of Int.MAX_VALUE that never
        // equals the front constant, and a hardware level that becomes UNDEFINED.
        val isFlashAvailable =
            input[CameraCharacteristics.FLASH_INFO_AVAILABLE] ?: false

        val lensFacing =
            input[CameraCharacteristics.LENS_FACING] ?: Int.MAX_VALUE

        val supportedHardwareLevelInt =
            input[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] ?: Int.MAX_VALUE

        // Values in 0 until size - 1 are used as an ordinal into CameraHardwareLevel; anything
        // else, including the Int.MAX_VALUE fallback, maps to UNDEFINED.
        val supportedHardwareLevel = if (supportedHardwareLevelInt in 0 until CameraHardwareLevel.values().size - 1) {
            CameraHardwareLevel.values()[supportedHardwareLevelInt]
        } else {
            CameraHardwareLevel.UNDEFINED
        }

        val capabilities =
            input[CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES]?.apply(IntArray::sort)

        return if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {

            // Passes the camera's focus modes as the list, so this class checks focus; focus
            // counts as supported if any of auto, continuous picture or continuous video is
            // present.
            val cameraSettingsResolver = CameraSettingsResolver(supportedFocusModes)
            val isFocusModeSupported = cameraSettingsResolver.isFocusModeSupported(FocusMode.AUTO_FOCUS) ||
                cameraSettingsResolver.isFocusModeSupported(FocusMode.CONTINUOUS_PICTURE_FOCUS) ||
                cameraSettingsResolver.isFocusModeSupported(FocusMode.CONTINUOUS_VIDEO_FOCUS)

            var previewSize = StepResult.findMatchingSize(availableSizesForPreview, targetSizes.filterIsInstance<Size>())
            var imageAnalysisSize = StepResult.findMatchingSize(availableSizesForYuv, targetSizes.filterIsInstance<Size>())
            val pictureSize = StepResult.findMatchingSize(availableSizesForJpeg, targetSizes.filterIsInstance<Size>())
            val pictureAspectRatio = pictureSize?.let { Rational(it.width, it.height) }

            // Missing sizes are replaced by the closest ones matching the picture's aspect ratio
            var cropping = true
            // With the default targets, a 1920x1080 picture gives a 16:9 ratio; a missing preview
            // or analysis size is then searched among sizes of that ratio relative to 1920x1080,
            // and cropping becomes false whenever this fallback runs. If no picture size was found
            // the block is skipped and the result is null anyway.
            pictureAspectRatio?.apply {
                if (previewSize == null || imageAnalysisSize == null) {
                    cropping = false
                    if (previewSize == null) previewSize = StepResult.findSizeWithAspectRatio(availableSizesForPreview, targetSizes.first() as Size, this)
                    if (imageAnalysisSize == null) imageAnalysisSize = StepResult.findSizeWithAspectRatio(availableSizesForYuv, targetSizes.first() as Size, this)
                }
            }

            // A config is built only when all three sizes resolved; a camera that is not
            // front-facing returns null below without any size search.
            if (previewSize != null && imageAnalysisSize != null && pictureSize != null) {
                CameraConfig(
                    cropping,
                    isFocusModeSupported,
                    isFlashAvailable,
                    previewSize!!,
                    imageAnalysisSize!!,
                    pictureSize,
                    supportedHardwareLevel.toString(),
                    StepResult.lensFacingName(lensFacing),
                    null,
                    null,
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    // Cameras offering the exact target sizes come first; otherwise aspect-ratio matches are accepted
    override fun mapList(input: ArrayList<Any?>): ArrayList<Any?> =
        input.filterTo(ArrayList()) { cameraInfo -> isCompatible(cameraInfo as CameraInfo, true) }
            .ifEmpty { input.filterTo(ArrayList()) { cameraInfo -> isCompatible(cameraInfo as CameraInfo, false) } }

    fun isCompatible(cameraInfo: CameraInfo, matchAspectRatio: Boolean): Boolean {
        val streamMap = cameraInfo[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]

        val availableSizesForPreview = streamMap
            ?.getOutputSizes(SurfaceTexture::class.java)
            ?.toList() ?: emptyList<Size>()

        val availableSizesForYuv: List<Size> =
            StepResult.outputSizes(cameraInfo, ImageFormat.YUV_420_888)

        val availableSizesForJpeg: List<Size> =
            StepResult.outputSizes(cameraInfo, ImageFormat.JPEG)

        val supportedFocusModes: List<Int> = StepResult.supportedFocusModes(cameraInfo)

        val isFlashAvailable =
            cameraInfo[CameraCharacteristics.FLASH_INFO_AVAILABLE]

        val lensFacing =
            cameraInfo[CameraCharacteristics.LENS_FACING] ?: Int.MAX_VALUE

        val supportedHardwareLevelInt =
            cameraInfo[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] ?: Int.MAX_VALUE

        val supportedHardwareLevel = if (supportedHardwareLevelInt in 0 until CameraHardwareLevel.values().size - 1) {
            CameraHardwareLevel.values()[supportedHardwareLevelInt]
        } else {
            CameraHardwareLevel.UNDEFINED
        }

        val capabilities =
            cameraInfo[CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES]?.apply(IntArray::sort)

        // The picture check always needs an exact target among the JPEG sizes, whichever mode is
        // requested.
        val isSupported =
            targetSizes.any { availableSizesForJpeg.contains(it as Size) }

        val isFrontFacing = lensFacing == CameraCharacteristics.LENS_FACING_FRONT

        val pictureSize = StepResult.findMatchingSize(availableSizesForJpeg, targetSizes.filterIsInstance<Size>())
        val pictureAspectRatio = pictureSize?.let { Rational(it.width, it.height) }

        // A true flag demands an exact target size among the preview sizes; false accepts a size
        // found with the picture's aspect ratio, and a missing picture size makes the check false.
        val isTargetPreviewSizeAvailable =
            if (matchAspectRatio) targetSizes.any { previewSize ->
                availableSizesForPreview.any { it == previewSize }
            } else pictureAspectRatio?.let { StepResult.findSizeWithAspectRatio(availableSizesForPreview, targetSizes.first() as Size, it) } != null

        val isTargetAnalysisSizeAvailable =
            if (matchAspectRatio) targetSizes.any { previewSize ->
                availableSizesForYuv.any { it == previewSize }
            } else pictureAspectRatio?.let { StepResult.findSizeWithAspectRatio(availableSizesForYuv, targetSizes.first() as Size, it) } != null

        // Only front-facing cameras pass, the same lens rule as mapResponse, which returns null
        // for every other lens.
        return isFrontFacing && isTargetPreviewSizeAvailable &&
            isSupported && isTargetAnalysisSizeAvailable
    }
}
