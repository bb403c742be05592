/*
 * Holds two optional front and back flags, serialized to JSON by toString; a null flag is left out
 * of the output.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class NfcWorkflowSettings(
    val enableFront: Boolean? = null,
    val enableBack: Boolean? = null
) {
    // Renders the settings as JSON.
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
