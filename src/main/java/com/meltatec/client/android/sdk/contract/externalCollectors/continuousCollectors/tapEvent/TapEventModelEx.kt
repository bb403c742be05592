package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent

/**
 * The data object returned as tap event data item
 */
data class TapEventModelEx(val x: Float, val y: Float)
