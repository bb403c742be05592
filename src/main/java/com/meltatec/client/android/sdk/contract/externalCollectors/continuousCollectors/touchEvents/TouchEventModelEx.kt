package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.touchEvents

/** A touch as the host app reports it. */
data class TouchEventModelEx(
    val x: Float,
    val y: Float,
    val size: Double,
    val recognitionState: Int,
    val hash: Int,
    val pointerID: Int,
    val touchSizeMajor: Float,
    val touchSizeMinor: Float,
    val touchPressure: Float,
    val sourceType: Int,
    val touchAreaOrientation: Float
)
