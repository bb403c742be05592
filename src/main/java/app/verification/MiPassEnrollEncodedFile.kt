package app.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data has no default, so decoding fails when it is missing.
 */
@Serializable
@SerialName("com.lanlazo.misnap.core.serverconnection.MiPassEnrollRequest.MiPassEnrollRequestModel.EncodedFile")
class MiPassEnrollEncodedFile(
    val data: String,
    )
