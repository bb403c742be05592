package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent

/** Told about each long press. */
internal interface ILongPressEventListener {
    fun onLongPress(event: MotionEvent)
}
