/*
 * Job parameters bundling a visit id, screenshot info and image bytes, with content-based equality
 * for the byte array.
 */
package screenshot.usecase

import jobs.DataJobBase

import screenshot.ScreenshotInfo

data class StoreScreenshotParams(
    val visitId: String,
    val screenshotInfo: ScreenshotInfo,
    val image: ByteArray
) : DataJobBase() {

    /**
     * Two instances whose images live in separate arrays with identical bytes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoreScreenshotParams

        if (visitId != other.visitId) return false
        if (screenshotInfo != other.screenshotInfo) return false
        if (!image.contentEquals(other.image)) return false

        return true
    }

    /**
     * Folds the three field hashes in declaration order with multiplier 31, using contentHashCode
     * to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = visitId.hashCode()
        result = 31 * result + screenshotInfo.hashCode()
        result = 31 * result + image.contentHashCode()
        return result
    }

    override fun toString(): String =
        "Params(visitId=$visitId, screenshotInfo=$screenshotInfo, image=${image.contentToString()})"
}
