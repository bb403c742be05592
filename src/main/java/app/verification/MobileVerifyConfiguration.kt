/*
 * Serializable configuration with optional verification flags and an optional list of response
 * strings, both null by default.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class MobileVerifyConfiguration(
    val verifications: MobileVerifyVerifications? = null,
    val response: List<String>? = null
) {
    override fun toString(): String = "Configuration(verifications=$verifications, response=$response)"
}
