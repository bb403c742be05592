/*
 * Holds one nullable enabled flag for voice, and toString renders it as JSON.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VoiceWorkflowSettings(
    val enabled: Boolean? = null
) {
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
