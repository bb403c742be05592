/*
 * Packs one integer kind and four untyped slots into a Runnable, and run() casts the slots back
 * according to that kind. Kinds 0 and 1 allocate a bitmap and start an asynchronous PixelCopy of a
 * window. A PixelCopyListener then receives the result on a main-looper Handler and hands a bitmap
 * or null to the callback. Kind 2 releases a surface and clears controller state, kind 3 passes a
 * capture task to a runner, and kinds 4 and 5 run a processor and settle a completer. Every other
 * kind forwards a camera capture event. Because the slots are typed Any?, a mismatch between kind
 * and arguments shows up only as a ClassCastException inside run().
 */
package bitmapcallback

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Surface
import android.view.View
import androidx.fragment.app.f_2
import callbacks.CallbackHolder
import camera.CaptureConfig
import app.prefs2.SurfaceRequest
import com.dynatrace.agent.storage.db.e_2
import com.welriren.mobilebanking.controllers.adapter.Payments.LogHelper
import app.context.AbstractComponentBase
import futures.CancellableFuture
import futures.CompleterHolder
import app.logging2.Logger
import pipeline.PreviewPipeline
import screens.CaptureTask
import screens.ScreenCaptureScheduler
import app.input.MaskedViewMetadata
import norlavo.MaskedViewTracker
import stream.StreamPipeline
import animation.ViewfinderController
import java.util.Date

// Deferred task whose work is picked by kind: screenshots via PixelCopy, surface cleanup,
// pipeline steps and forwarding of camera capture callbacks
class CaptureRunnable : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 7 have their own branches, and any other value is
     * handled as a capture failure.
     */
    @JvmField val kind: Int
    /**
     * The meaning of each slot depends on kind. For kind 0, receiver is the View, first the
     * metadata, second the MaskRequest and third the bitmap callback.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val receiver: Any?

    constructor(scheduler: ScreenCaptureScheduler, activity: f_2, date: Date, view: View) {
        // Kind 3 is the only kind with a typed constructor. Its slot layout must match the casts
        // in the kind 3 branch: scheduler first, activity second, date third and view as receiver.
        kind = 3
        first = scheduler
        second = activity
        third = date
        receiver = view
    }

    /**
     * The parameter order (receiver first, kind last) differs from the field order, so callers
     * must put each argument in the slot that the chosen kind casts it from.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val view = receiver as View
                val metadata = first as MaskedViewMetadata
                val request = second as MaskRequest
                // The cast to a function type is unchecked, so a callback with the wrong signature
                // fails only when it is invoked, not here.
                val bitmapcallback = third as (Bitmap?) -> Unit
                try {
                    // The bitmap takes the view's own size. A zero width or height makes
                    // createBitmap throw, which lands in the catch below, and the callback is then
                    // never invoked.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val window = metadata.window
                    // A null source rectangle copies the whole window, which is scaled into this
                    // view-sized bitmap. The window comes from the metadata when present,
                    // otherwise it is looked up from the view.
                    PixelCopy.request(
                        window ?: AbstractComponentBase.findWindow(view), null, bitmap,
                        PixelCopyListener(request, bitmap, metadata, view, bitmapcallback),
                        Handler(Looper.getMainLooper())
                    )
                } catch (exception: Exception) {
                    val message = "Error trying to get root bitmap: $exception"
                    // With no Logger instance the exception is dropped without any trace.
                    if (Logger.instance != null) {
                        // strip characters the logger does not accept
                        val sanitized = LogHelper.replaceAll(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            message, ""
                        )
                        // The extra note is logged only when the regex removed at least one
                        // character, for example a quote or a newline in the exception text.
                        if (message != sanitized && Logger.instance != null) {
                            Logger.log("Log msg was sanitized as it contains invalid characters")
                        }
                        val errorMessage = "\u274c Error -> " + sanitized
                        LogHelper.logError(errorMessage, "msg", errorMessage)
                    }
                }
            }
            1 -> {
                val view = receiver as View
                val tracker = first as MaskedViewTracker
                val databaseHolder = second as e_2
                val bitmapcallback = third as (Bitmap?) -> Unit
                try {
                    // Unlike kind 0, the bitmap is sized to the root view, so the window copy
                    // keeps root-view dimensions for later cropping.
                    val bitmap = Bitmap.createBitmap(
                        view.rootView.width, view.rootView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val window = tracker.window
                    // This overload of the listener constructor is chosen by argument types and
                    // sets the listener's kind to 1.
                    PixelCopy.request(
                        window ?: AbstractComponentBase.findWindow(view), null, bitmap,
                        PixelCopyListener(view, databaseHolder, bitmap, tracker, bitmapcallback),
                        Handler(Looper.getMainLooper())
                    )
                } catch (exception: Exception) {
                    val message = "Error trying to get root bitmap: $exception"
                    if (Logger.instance != null) {
                        val sanitized = LogHelper.replaceAll(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                            message, ""
                        )
                        if (message != sanitized && Logger.instance != null) {
                            Logger.log("Log msg was sanitized as it contains invalid characters")
                        }
                        val errorMessage = "\u274c Error -> " + sanitized
                        LogHelper.logError(errorMessage, "msg", errorMessage)
                    }
                }
            }
            2 -> {
                val controller = receiver as ViewfinderController
                // Any pending release is run and cleared before the surface itself is released.
                val pendingRelease = controller.pendingRelease
                if (pendingRelease != null) {
                    pendingRelease.a()
                    controller.pendingRelease = null
                }
                (first as Surface).release()
                // only clear state that still belongs to this surface
                if (controller.surfaceFuture === (second as CancellableFuture?)) {
                    controller.surfaceFuture = null
                }
                if (controller.surfaceRequest === (third as SurfaceRequest?)) {
                    controller.surfaceRequest = null
                }
            }
            3 -> {
                val scheduler = first as ScreenCaptureScheduler
                val runner = scheduler.runner
                // The task is built here but runs through the scheduler's runner on the given
                // activity.
                val task = CaptureTask(scheduler, third as Date, receiver as View, 0)
                runner.runOn(second as f_2, task)
            }
            4 -> {
                val config = first as CaptureConfig
                val options = second as Map<*, *>
                val completer = third as CompleterHolder
                val pipeline = receiver as PreviewPipeline
                try {
                    // The completer is set to null only after processing returns. A
                    // RuntimeException completes it exceptionally, and any other Throwable escapes
                    // run() and leaves it unset.
                    pipeline.processor.process(config, options)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }
            // Same as kind 4, but the processor comes from a StreamPipeline.
            5 -> {
                val config = first as CaptureConfig
                val options = second as Map<*, *>
                val completer = third as CompleterHolder
                val pipeline = receiver as StreamPipeline
                try {
                    pipeline.processor.process(config, options)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }
            // Kinds 6, 7 and the else branch forward the three slots unchanged to the holder's
            // stored capture callback.
            6 -> ((receiver as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureCompleted(
                    first as CameraCaptureSession, second as CaptureRequest,
                    third as TotalCaptureResult
                )
            7 -> ((receiver as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureProgressed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureResult)
            else -> ((receiver as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureFailed(first as CameraCaptureSession, second as CaptureRequest, third as CaptureFailure)
        }
    }
}
