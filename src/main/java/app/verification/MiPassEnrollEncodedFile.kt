/*
 * Wraps one serialized string, and the enroll request model lists these as its voice features and
 * selfie images.
 */
package app.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanlazo.misnap.core.serverconnection.MiPassEnrollRequest.MiPassEnrollRequestModel.EncodedFile")
data class MiPassEnrollEncodedFile(
    val data: String,
    ) {
    /**
     * Prints the whole data string.
     */
    override fun toString(): String = "EncodedFile(data=$data)"
}
