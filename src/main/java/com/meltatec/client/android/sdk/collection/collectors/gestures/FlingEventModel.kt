package com.meltatec.client.android.sdk.collection.collectors.gestures

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A fling: [contextId, eventId, timestamp, startX, startY, velocityX, velocityY]. */
internal class FlingEventModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val startX: Float,
    val startY: Float,
    val velocityX: Float,
    val velocityY: Float
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(startX.toDouble()).put(startY.toDouble()).put(velocityX.toDouble()).put(velocityY.toDouble())
}
