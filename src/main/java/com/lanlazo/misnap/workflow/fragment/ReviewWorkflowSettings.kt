/*
 * Serializable review options whose string form is their JSON encoding.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/*
    Optional settings for the review workflow
 */
@Serializable
internal data class ReviewWorkflowSettings(

    val enabled: Boolean? = null
) {
    /**
     * With enabled left null, the default Json omits it, so this returns {}.
     */
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
