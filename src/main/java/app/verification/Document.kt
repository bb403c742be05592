/*
 * Evidence that EvidenceSerializer decodes when the JSON type is "IdDocument".
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class Document(
    val type: String,
    val images: List<Image>,
    val nfc: Nfc? = null
) : MobileVerifyEvidence()
