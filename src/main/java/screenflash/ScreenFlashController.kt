/*
 * Holds a capture's flash listener until an optional wrapped screen-flash target finishes. apply
 * stores the listener and sets active under lock, then forwards to the delegate with a kind 0
 * FlashCallback that calls notifyFinished, or finishes at once when there is no delegate; clear
 * reaches the delegate only while active.
 */
package screenflash

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.ScreenFlash as FlashTarget

class ScreenFlashController(val delegate: FlashTarget?) : FlashTarget {
    val lock = Any()

    // These fields are accessed/modified while synchronized
    var listener: ImageCapture.ScreenFlashListener? = null
    var active = false

    override fun apply(duration: Long, listener: ImageCapture.ScreenFlashListener) {
        synchronized(lock) {
            this.active = true
            this.listener = listener
        }
        delegate?.run {
            apply(duration, FlashCallback(0, this@ScreenFlashController))
        } ?: run {
            notifyFinished()
        }
    }

    fun clearDelegate() {
        synchronized(lock) {
            if (active) {
                delegate?.clear()
            }
            this.active = false
        }
    }

    fun notifyFinished() {
        synchronized(lock) {
            listener?.onCompleted()
            // Dropping the listener makes any later notifyFinished a no-op until apply stores a
            // new one.
            this.listener = null
        }
    }

    override fun clear() {
        clearDelegate()
    }
}
