package com.meltatec.client.android.sdk.collection.collectors.gestures

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A long press: [contextID, eventID, timestamp, x, y]. */
internal class LongPressEventModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val x: Float,
    val y: Float
) : CollectionItem() {
    override fun toJSONArray(): JSONArray =
        JSONArray().put(contextID).put(eventID).put(timestamp).put(x.toDouble()).put(y.toDouble())
}
