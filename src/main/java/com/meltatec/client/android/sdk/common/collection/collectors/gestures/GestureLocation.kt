package com.meltatec.client.android.sdk.common.collection.collectors.gestures

/** Where a gesture happened, in screen pixels. */
data class GestureLocation(val x: Float, val y: Float)
