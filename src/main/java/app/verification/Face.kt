/*
 * Evidence that EvidenceSerializer decodes when the JSON type is "Biometric"; both payload fields
 * default to null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class Face(
    val type: String,
    val biometricType: String,
    val data: String? = null,
    val encryptedPayload: String? = null
) : MobileVerifyEvidence()
