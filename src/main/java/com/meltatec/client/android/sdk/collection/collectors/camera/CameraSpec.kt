/*
 * Holds a camera's id, lens facing, hardware level, sensor size, resolution and FPS ranges, and
 * serializes them as a positional JSON array with each FPS range nested in the last slot.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import org.json.JSONArray
import org.json.JSONException

internal data class CameraSpec(
    val cameraId: String,
    val lensFacing: Int,
    val hardwareLevel: Int,
    val sensorWidth: Float?,
    val sensorHeight: Float?,
    val resolutionWidth: Int?,
    val resolutionHeight: Int?,
    val fpsRanges: List<FpsRange>
) {
    @Throws(JSONException::class)
    fun toJSONArray(): JSONArray {
        val fullFpsRanges = JSONArray()
        for (currRange in fpsRanges) {
            fullFpsRanges.put(currRange.toJSONArray())
        }
        val result = JSONArray()
        result.put(cameraId)
        result.put(-1)
        result.put(lensFacing)
        result.put(hardwareLevel)
        // Missing sensor or resolution values are written as -1, so every array keeps the same
        // nine positions.
        result.put(sensorWidth?.toDouble() ?: -1)
        result.put(sensorHeight?.toDouble() ?: -1)
        result.put(resolutionWidth ?: -1)
        result.put(resolutionHeight ?: -1)
        result.put(fullFpsRanges)

        return result
    }
}
