package com.meltatec.client.android.sdk.collection.collectors.gestures

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A tap: [contextId, eventId, timestamp, x, y]. */
internal class TapEventModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val x: Float,
    val y: Float
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(x.toDouble()).put(y.toDouble())
}
