/*
 * Maps Android MotionEvent action codes onto a fixed set of touch action values.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch

import android.view.MotionEvent

internal enum class TouchActions {
    TOUCH_START, TOUCH_MOVE, TOUCH_END, TOUCH_CANCEL, POINTER_DOWN, POINTER_UP, UNSUPPORTED;

    companion object {
        /**
         * Matches on actionMasked, which drops the pointer index bits, so secondary-finger events
         * still match; other codes yield UNSUPPORTED.
         */
        fun getAction(event: MotionEvent): TouchActions = when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> TOUCH_MOVE
            MotionEvent.ACTION_UP -> TOUCH_END
            MotionEvent.ACTION_DOWN -> TOUCH_START
            MotionEvent.ACTION_CANCEL -> TOUCH_CANCEL
            MotionEvent.ACTION_POINTER_DOWN -> POINTER_DOWN
            MotionEvent.ACTION_POINTER_UP -> POINTER_UP
            else -> UNSUPPORTED
        }
    }
}
