/*
 * Holds the camera sizes read from a CameraConfig together with a rotation and an output-rotation
 * flag, and gives them value semantics so two instances with the same seven fields compare and
 * hash alike.
 */
package app.camera3

import android.util.Size
import com.lanlazo.misnap.core.CameraConfig

class CameraInternalSettings(
    cameraConfig: CameraConfig,
    val rotation: Int,
    val enableOutputRotation: Boolean,
) {
    /**
     * The CameraConfig is only read here at construction and is not kept as a property, so
     * equality covers just these sizes plus the two constructor values.
     */
    val previewSize: Size = cameraConfig.previewSize
    val imageAnalysisSize: Size = cameraConfig.imageAnalysisSize
    val pictureSize: Size = cameraConfig.pictureSize
    /**
     * The two high-resolution sizes may be null; equals compares them with null-safe != and
     * hashCode maps null to 0.
     */
    val imageAnalysisHighResolutionSize: Size? = cameraConfig.imageAnalysisHighResolutionSize
    val pictureHighResolutionSize: Size? = cameraConfig.pictureHighResolutionSize

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraInternalSettings) return false
        if (previewSize != other.previewSize) return false
        if (imageAnalysisSize != other.imageAnalysisSize) return false
        if (pictureSize != other.pictureSize) return false
        if (rotation != other.rotation) return false
        if (enableOutputRotation != other.enableOutputRotation) return false
        if (imageAnalysisHighResolutionSize != other.imageAnalysisHighResolutionSize) return false
        if (pictureHighResolutionSize != other.pictureHighResolutionSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + its hash, with the boolean counted as 1 or
        // 0; every field that equals compares is included, so equal objects hash the same.
        var result = previewSize.hashCode()
        result = 31 * result + imageAnalysisSize.hashCode()
        result = 31 * result + pictureSize.hashCode()
        result = 31 * result + rotation
        result = 31 * result + (if (enableOutputRotation) 1 else 0)
        result = 31 * result + (imageAnalysisHighResolutionSize?.hashCode() ?: 0)
        result = 31 * result + (pictureHighResolutionSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CameraInternalSettings(" +
            "previewSize=$previewSize, " +
            "imageAnalysisSize=$imageAnalysisSize, " +
            "pictureSize=$pictureSize, " +
            "rotation=$rotation, " +
            "enableOutputRotation=$enableOutputRotation, " +
            "imageAnalysisHighResolutionSize=$imageAnalysisHighResolutionSize, " +
            "pictureHighResolutionSize=$pictureHighResolutionSize" +
            ")"
}
