/*
 * Immutable per-camera record; sensor size and resolution may be null, while id, facing, level and
 * the range list are always present.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.camera

data class CameraSpecEx(
    val cameraId: String,
    val lensFacing: Int,
    val hardwareLevel: Int,
    val sensorWidth: Float?,
    val sensorHeight: Float?,
    val resolutionWidth: Int?,
    val resolutionHeight: Int?,
    val fpsRanges: List<FpsRangeEx>
)
