/*
 * V3 request body: images is the only required field, and the barcode-derived data defaults to
 * null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MobileVerifyV3RequestModel(
    val transactionRequestId: String? = null,
    val customerReferenceId: String? = null,
    val images: List<DocumentImage>,
    val deviceExtractedData: List<BarcodeData>? = null
)
