/*
 * Wraps one image's required data string for the V3 request's images list.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class DocumentImage(
    val data: String
)
