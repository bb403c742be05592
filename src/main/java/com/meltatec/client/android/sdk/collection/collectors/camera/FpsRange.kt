/*
 * Holds one camera's target frame-rate range and writes it as a two-element array, lower bound
 * first.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import org.json.JSONArray

internal data class FpsRange(
    val lower: Int,
    val upper: Int
) {
    fun toJSONArray(): JSONArray {
        val ja = JSONArray()
        // Both bounds are written as doubles, so (15, 30) serializes as [15.0, 30.0].
        ja.put(lower.toDouble())
        ja.put(upper.toDouble())
        return ja
    }
}
