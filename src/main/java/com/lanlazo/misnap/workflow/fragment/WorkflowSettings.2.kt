package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
public data class WorkflowSettings(
    public val attempts: Int? = null,
    public val showHelp: Boolean? = null,
    public val showTorch: Boolean? = null,
) {
    /**
     * This constructor sets showHelp to false and showTorch to true, whereas the primary
     * constructor leaves both null.
     */
    public constructor(
        attempts: Int?,
    ) : this(attempts, false, true)

    public override fun toString(): String {
        val json: Json = Json

        // The default Json does not encode properties left at their defaults, so null fields are
        // omitted.
        return json.encodeToString(serializer(), this)
    }

    public companion object {}
}
