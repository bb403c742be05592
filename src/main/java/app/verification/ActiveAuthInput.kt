/*
 * Holds three optional strings for active authentication, each defaulting to null.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class ActiveAuthInput(
    val publicKey: String? = null,
    val signature: String? = null,
    val challenge: String? = null
)
