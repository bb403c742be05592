package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Parameters specified in a workflow
 *
 * @property count optional count for this workflow stage
 * @property enabled true if that particular workflow stage is enabled; false otherwise
 * @property parameters Map of parameters where each value must be the String representation
 */
@Serializable
class Workflow(
        var count: Int? = null,
        var enabled: Boolean? = null,
        val parameters: HashMap<String, String> = HashMap()
) : Cloneable {

    /**
     * Gives null when the label is absent. Values stay in their String form.
     */
    fun getLabelValue(label: String) : String? {
        return parameters[label]
    }

    /**
     * The copy gets its own parameters map, so edits to it leave this instance unchanged. Callers
     * must cast the Any result.
     */
    public override fun clone(): Any {
        // Deep copy through a JSON round trip
        return Json.decodeFromString(serializer(), Json.encodeToString(serializer(), this))
    }

}
