/*
 * Serializable pair of optional encoded PDF and QR strings, each null unless supplied.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MobileVerifyEncodedData(
    val encodedPDF: String? = null,
    val encodedQR: String? = null
) {
    override fun toString(): String = "EncodedData(encodedPDF=$encodedPDF, encodedQR=$encodedQR)"
}
