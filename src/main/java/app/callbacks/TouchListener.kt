package app.callbacks

import android.view.MotionEvent

/**
 * Sees each touch event of a window before the window's own callback (written from its caller,
 * [WindowCallbackWrapper], which ignores what it does with the event).
 */
fun interface TouchListener {
    fun dispatchTouch(event: MotionEvent)
}
