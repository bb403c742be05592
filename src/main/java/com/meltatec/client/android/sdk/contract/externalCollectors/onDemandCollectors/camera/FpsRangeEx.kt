/*
 * Immutable pair of integer bounds, lower and upper, stored exactly as passed in.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.camera

data class FpsRangeEx(
    val lower: Int,
    val upper: Int
)
