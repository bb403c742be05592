package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * With the default Json instance, properties still at their null default are left out of the
 * encoded text.
 */
@Serializable
data class WorkflowSettings(
    val recordingIconDrawableId: Int? = null,
    val recordingIconAnimationId: Int? = null,
    val overlayEnabled: Boolean? = null,
    val flashEnabled: Boolean? = null,
    public val attempts: Int? = null,
    public val showHelp: Boolean? = null,
    public val showTorch: Boolean? = null,
) {
    // Settings built in code get the two flags set; settings read from JSON leave missing ones unset.
    constructor(
        recordingIconDrawableId: Int?,
        recordingIconAnimationId: Int?,
    ) : this(recordingIconDrawableId, recordingIconAnimationId, false, true)

    /**
     * This constructor sets showHelp to false and showTorch to true, whereas the primary
     * constructor leaves both null.
     */
    public constructor(
        attempts: Int?,
    ) : this(attempts = attempts, showHelp = false, showTorch = true)

    /**
     * toString gives JSON text, not the data-class form, so logging shows only the fields that
     * were set. The default Json does not encode properties left at their defaults, so null fields
     * are omitted.
     */
    override fun toString(): String = Json.encodeToString(serializer(), this)

    public companion object {}
}
