/*
 * One image within a Document: data is required, while the payload, reference and encoded data
 * default to null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val data: String,
    val encryptedPayload: String? = null,
    val custReferenceId: String? = null,
    val encodedData: MobileVerifyEncodedData? = null
)
