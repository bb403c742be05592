/*
 * Job parameters pairing screenshot info with raw image bytes. Equality and hashing compare the
 * array's contents rather than its reference.
 */
package screenshot.usecase

import jobs.DataJobBase

import screenshot.ScreenshotInfo

data class ScreenshotImageParams(
    val screenshotInfo: ScreenshotInfo,
    val image: ByteArray
) : DataJobBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenshotImageParams) return false
        if (screenshotInfo != other.screenshotInfo) return false
        if (!image.contentEquals(other.image)) return false
        return true
    }

    /**
     * Mixes the info hash and image content hash with multiplier 31, agreeing with equals.
     */
    override fun hashCode(): Int {
        var result = screenshotInfo.hashCode()
        result = 31 * result + image.contentHashCode()
        return result
    }

    /**
     * contentToString lists every byte, so output length grows with the image.
     */
    override fun toString(): String =
        "Params(screenshotInfo=$screenshotInfo, image=${image.contentToString()})"
}
