package screenflash

import capture.CaptureCallback

class FlashCallback(
    val kind: Int,
    val target: Any?,
) {
    // Kind 0 completes the pending flash of a controller, any other kind completes a capture callback
    fun run() {
        when (kind) {
            0 -> {
                val controller = target as ScreenFlashController
                // Takes the controller's lock before finishing; notifyFinished takes the same lock
                // again, which synchronized allows.
                synchronized(controller.lock) {
                    controller.notifyFinished()
                }
            }
            else -> {
                (target as CaptureCallback).complete(null)
            }
        }
    }
}
