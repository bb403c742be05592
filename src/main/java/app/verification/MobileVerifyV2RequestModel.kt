/*
 * V2 request body: each evidence element decodes through EvidenceSerializer, which picks Document
 * or Face from its type field.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MobileVerifyV2RequestModel(
    val metaData: MetaData? = null,
    val evidence: List<@Serializable(EvidenceSerializer::class) MobileVerifyEvidence>?,
    val configuration: MobileVerifyConfiguration? = null
)
