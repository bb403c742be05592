/*
 * Holds NFC reader settings as JSON-serializable fields that are all nullable and default to null,
 * and toString renders them as JSON.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class NfcReaderWorkflowSettings(
        val startDelay: Int? = null,
        val readTimeout: Int? = null,
        val retryCount: Int? = null,
        val helpDelay: Int? = null,
        val pollInterval: Int? = null,
        val beepEnabled: Boolean? = null,
        val timeoutMillis: Int? = null,
        val helpEnabled: Boolean? = null
) {
    /**
     * Unlike the primary constructor's nulls, this five-argument form fills in beep enabled,
     * timeoutMillis 20000 and help enabled.
     */
    constructor(
            startDelay: Int?,
            readTimeout: Int?,
            retryCount: Int?,
            helpDelay: Int?,
            pollInterval: Int?
    ) : this(startDelay, readTimeout, retryCount, helpDelay, pollInterval, true, 20000, true)

    override fun toString(): String = Json.encodeToString(serializer(), this)
}
