package app.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the serialized type name independent of this package; every field may be
 * absent.
 * Every field defaults to null, so an empty object deserializes.
 */
@Serializable
@SerialName("com.lanlazo.misnap.core.serverconnection.MiPassEnrollRequest.MiPassEnrollRequestModel")
data class MiPassEnrollRequestModel(
    val customerReferenceId : String?=null,
    val enrollmentId: String? = null,
    val voiceFeatures: MutableList<MiPassEnrollEncodedFile>?=null,
    val selfieImages: MutableList<MiPassEnrollEncodedFile>?=null,
    )
