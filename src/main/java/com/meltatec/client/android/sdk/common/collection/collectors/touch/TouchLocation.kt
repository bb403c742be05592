package com.meltatec.client.android.sdk.common.collection.collectors.touch

/** Where a touch happened, in whole screen pixels. */
data class TouchLocation(val x: Int, val y: Int)
