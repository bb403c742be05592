package com.meltatec.client.android.sdk.common.collection.collectors.touch

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A touch: [contextId, eventId, timestamp, action, hash, x, y, pointer, size major, size minor, pressure, source, size, orientation]. */
class TouchEventModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val recognitionState: Int,
    val hash: Int,
    val x: Int,
    val y: Int,
    val pointerID: Int,
    val touchSizeMajor: Float,
    val touchSizeMinor: Float,
    val touchPressure: Float,
    val sourceType: Int,
    val size: Double,
    val touchAreaOrientation: Float
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(recognitionState).put(hash).put(x).put(y).put(pointerID).put(touchSizeMajor.toDouble()).put(touchSizeMinor.toDouble()).put(touchPressure.toDouble()).put(sourceType).put(size).put(touchAreaOrientation.toDouble())
}
