package screenflash

import core.FlashTarget

class ScreenFlashController(val delegate: FlashTarget?) : FlashTarget {
    val lock = Any()

    // These fields are accessed/modified while synchronized
    var listener: FlashCallback? = null
    var active = false

    override fun startFlash(duration: Long, listener: FlashCallback) {
        synchronized(lock) {
            this.active = true
            this.listener = listener
        }
        // Without a delegate the flash finishes immediately, so the listener is still called.
        delegate?.run {
            startFlash(duration, FlashCallback(0, this@ScreenFlashController))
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
            listener?.run()
            // Cleared after running, so a repeated finish does not call the listener twice.
            this.listener = null
        }
    }

    override fun clear() {
        clearDelegate()
    }
}
