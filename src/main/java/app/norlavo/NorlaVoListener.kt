package app.norlavo

import android.view.KeyEvent

/**
 * Sees each key event of a window before the window's own callback (written from its caller,
 * app.callbacks.WindowCallbackWrapper).
 */
fun interface NorlaVoListener {
    fun onKeyEvent(event: KeyEvent)
}
