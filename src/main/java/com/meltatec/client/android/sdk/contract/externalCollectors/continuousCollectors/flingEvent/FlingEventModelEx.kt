/*
 * Carries one fling's start point and per-axis velocities into FlingEventCollectorEx.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.flingEvent

data class FlingEventModelEx(
    val startX: Float,
    val startY: Float,
    val velocityX: Float,
    val velocityY: Float
)
