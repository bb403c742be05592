/*
 * Serializable wrapper for one encoded file's data string, printed as EncodedFile.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MiPassVerifyEncodedFile(
    val data: String
) {
    override fun toString(): String = "EncodedFile(data=$data)"
}
