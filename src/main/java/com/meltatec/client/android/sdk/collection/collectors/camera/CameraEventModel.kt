/*
 * Records one camera availability change and serializes it as a positional JSON array: context id,
 * event id, timestamp, state ordinal, then camera id.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

internal data class CameraEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val state: CameraEventState,
    val cameraId: String
) : CollectionItem() {

    override fun toJSONArray(): JSONArray {
        val arr = JSONArray()
        arr.put(contextID)
        arr.put(eventID)
        arr.put(timestamp)
        arr.put(state.ordinal)
        arr.put(cameraId)
        return arr
    }
}
