package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent

/**
 * This file defines what data we need for every pinch event
 */
data class PinchEventModelEx(
        val x: Float, val y: Float, val scale: Float
)
