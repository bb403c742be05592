/*
 * Represents one app foreground or background transition, serialized as a positional array of
 * context ID, event ID, timestamp and location.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

internal class ApplicationEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val applicationLocation: ApplicationLocation
) : CollectionItem() {
    override fun toJSONArray(): JSONArray {
        val data = JSONArray()
        data.put(contextID)
        data.put(eventID)
        data.put(timestamp)
        // The enum ordinal is sent, so reordering the ApplicationLocation constants changes the
        // serialized value.
        data.put(applicationLocation.ordinal)
        return data
    }
}
