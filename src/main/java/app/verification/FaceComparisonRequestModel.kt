/*
 * Serializable face comparison request carrying required reference and selfie image lists. The
 * configuration, transaction id and customer reference id are optional and default to null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class FaceComparisonRequestModel(
    val configuration: FaceConfiguration? = null,
    val transactionRequestId: String? = null,
    val customerReferenceId: String? = null,
    val referenceImages: List<FaceComparisonImage>,
    val selfieImages: List<FaceComparisonImage>
) {
    override fun toString(): String =
        "FaceComparisonV3RequestModel(configuration=$configuration, transactionRequestId=$transactionRequestId, " +
            "customerReferenceId=$customerReferenceId, referenceImages=$referenceImages, selfieImages=$selfieImages)"
}
