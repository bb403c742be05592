package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MiPassEnrollEncodedFile(
    val data: String
) {
    /**
     * Labelled "EncodedFile", the same label MiPassVerifyEncodedFile prints.
     */
    override fun toString(): String = "EncodedFile(data=$data)"
}
