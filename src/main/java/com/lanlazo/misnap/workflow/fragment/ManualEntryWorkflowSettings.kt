/*
 * Serializable timeout and capture flags for manual entry. toString yields the JSON form, and the
 * one-argument constructor sets autoCapture to false and manualEntry to true.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ManualEntryWorkflowSettings(
    val timeoutMillis: Int? = null,
    val autoCapture: Boolean? = null,
    val manualEntry: Boolean? = null,
) {
    constructor(timeoutMillis: Int?) : this(timeoutMillis, false, true)

    override fun toString(): String = Json.encodeToString(serializer(), this)
}
