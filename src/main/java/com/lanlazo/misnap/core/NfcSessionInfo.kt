/*
 * Records one NFC chip reading session as a serializable SessionInfo whose sessionType is fixed to
 * NFC. totalDuration is required, and every other field, including the chip authentication
 * details, may be null.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class NfcSessionInfo(
    val documentCode: String? = null,
    val issuingCountry: String? = null,
    val nationality: String? = null,
    val issueDate: String? = null,
    val unlock: String? = null,
    val ca: NfcChipAuthentication? = null,
    val warnings: List<String>? = null,
    val dgs: List<String>? = null,
    val optionalDataRedacted: Boolean? = null,
    val totalDuration: Long,
    val tries: Int? = null
): SessionInfo() {
    // Serialized, but kept out of equals, hashCode and toString
    val sessionType: String = "NFC"
}
