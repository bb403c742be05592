/*
 * Serializable margin settings whose toString yields JSON. The four-margin constructor fills in
 * timeoutMillis 10000 and enabled true, while fields left unset in the primary constructor stay
 * null.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MarginWorkflowSettings(
    val leftMargin: Int? = null,
    val topMargin: Int? = null,
    val rightMargin: Int? = null,
    val bottomMargin: Int? = null,
    val timeoutMillis: Int? = null,
    val enabled: Boolean? = null
) {
    constructor(
        leftMargin: Int?,
        topMargin: Int?,
        rightMargin: Int?,
        bottomMargin: Int?
    ) : this(leftMargin, topMargin, rightMargin, bottomMargin, 10000, true)

    override fun toString(): String = Json.encodeToString(serializer(), this)
}
