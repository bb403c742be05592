package app.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the serialized type name independent of this package; every field may be
 * absent.
 */
@Serializable
@SerialName("com.lanlazo.misnap.core.serverconnection.MiPassEnrollRequest.MiPassEnrollRequestModel")
class MiPassEnrollRequestModel(
    val customerReferenceId : String?=null,
    val enrollmentId: String? = null,
    val voiceFeatures: MutableList<MiPassEnrollEncodedFile>?=null,
    val selfieImages: MutableList<MiPassEnrollEncodedFile>?=null,
    )
