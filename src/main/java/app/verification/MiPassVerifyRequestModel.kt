/*
 * Serializable verify request with a required enrollment id and an optional customer id, voice
 * feature and selfie image.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MiPassVerifyRequestModel(
    val customerReferenceId: String? = null,
    val enrollmentId: String,
    val voiceFeature: MiPassVerifyEncodedFile? = null,
    val selfieImage: MiPassVerifyEncodedFile? = null
)
