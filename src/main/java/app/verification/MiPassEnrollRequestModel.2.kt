package app.verification

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object deserializes.
 */
@Serializable
data class MiPassEnrollRequestModel(
    val customerReferenceId: String? = null,
    val enrollmentId: String? = null,
    val voiceFeatures: List<MiPassEnrollEncodedFile>? = null,
    val selfieImages: List<MiPassEnrollEncodedFile>? = null
)
