package screenflash

import androidx.camera.core.ImageCapture
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CaptureCallback

class FlashCallback(
    val kind: Int,
    val target: Any?,
) : ImageCapture.ScreenFlashListener {
    override fun onCompleted() = run()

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
                (target as CaptureCallback<Any?>).set(null)
            }
        }
    }
}
