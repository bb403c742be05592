/*
 * Holds optional settings for the document analysis workflow as a serializable data class in which
 * every field defaults to null. The secondary constructor takes some of the fields and sets the
 * rest to fixed values. toString renders the object as JSON through kotlinx.serialization.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable settings of the document analysis workflow.
 */
@Serializable
internal data class DocumentWorkflowSettings(
        val maxCount: Int? = null,
        val minRatio: Float? = null,
        val threshold: Float? = null,
        val verbose: Boolean? = null,
        val delay: Int? = null,
        val enabled: Boolean? = null,
        val timeoutMs: Int? = null,
        val interval: Int? = null,
        val limit: Int? = null,
        val durationMs: Int? = null,
        val retries: Int? = null,
        val visible: Boolean? = null,
        val offset: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
        val margin: Int? = null,
        val padding: Int? = null,
        val color: Int? = null,
        val textColor: Int? = null,
        val animated: Boolean? = null,
        val label: String? = null,
        val muted: Boolean? = null,
        val locked: Boolean? = null,
        val mode: WorkflowMode? = null,
        val autoStart: Boolean? = null,
        val manual: Boolean? = null,
        val maxDuration: Int? = null,
        val strict: Boolean? = null,
        val minDuration: Int? = null,
) {
    /**
     * Arguments pass to the primary constructor by position, so they must follow its field order.
     * The fields not taken here get threshold 0.87f, timeoutMs 20000, durationMs 3000 and offset
     * 0; visible, animated and autoStart are true; verbose, muted, locked, manual and strict are
     * false; textColor and label are null.
     */
    constructor(
            maxCount: Int?,
            minRatio: Float?,
            delay: Int?,
            enabled: Boolean?,
            interval: Int?,
            limit: Int?,
            retries: Int?,
            width: Int?,
            height: Int?,
            margin: Int?,
            padding: Int?,
            color: Int?,
            mode: WorkflowMode?,
            maxDuration: Int?,
            minDuration: Int?,
    ) : this(
            maxCount,
            minRatio,
            0.87f,
            false,
            delay,
            enabled,
            20000,
            interval,
            limit,
            3000,
            retries,
            true,
            0,
            width,
            height,
            margin,
            padding,
            color,
            null,
            true,
            null,
            false,
            false,
            mode,
            true,
            false,
            maxDuration,
            false,
            minDuration,
    )

    /**
     * The default Json instance skips values equal to their defaults, so fields left null are left
     * out; for example, setting only maxCount = 5 encodes as {"maxCount":5}.
     */
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
