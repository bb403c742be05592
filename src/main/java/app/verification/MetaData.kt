/*
 * Carries a required refId and serves as the V2 request's optional metaData.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
    val refId: String
)
