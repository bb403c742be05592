/*
 * Holds failover settings as nullable JSON-serializable fields. The threshold-only constructor
 * sets enabled true, retries 2 and delay 25, and toString returns JSON.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class FailoverWorkflowSettings(
        val threshold: Int? = null,
        val enabled: Boolean? = null,
        val retries: Int? = null,
        val delay: Int? = null
) {
    constructor(threshold: Int?) : this(threshold, true, 2, 25)

    override fun toString(): String = Json.encodeToString(serializer(), this)
}
