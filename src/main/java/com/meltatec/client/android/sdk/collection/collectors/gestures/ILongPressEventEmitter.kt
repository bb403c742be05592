package com.meltatec.client.android.sdk.collection.collectors.gestures

/** A source of long presses that tells one listener at a time. */
internal interface ILongPressEventEmitter {
    fun setEventListener(listener: ILongPressEventListener)

    fun removeEventListener(listener: ILongPressEventListener)
}
