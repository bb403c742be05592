/*
 * Packs a target object, an integer selector and an argument into one Runnable, so that one class
 * can carry many small deferred actions to executors. When run, it switches on the selector, casts
 * target and argument to the types that case expects, and performs one step on them: unregistering
 * callbacks, completing futures, releasing surfaces, sizing a camera preview view, switching or
 * releasing an audio source's buffer provider, showing an error dialog, or forwarding encoder
 * errors and output formats. Callers must pair each selector with matching target and argument
 * types; a mismatch fails with a ClassCastException only when the task runs. Case 28 posts a new
 * instance with selector 29, which the else branch handles. The class keeps no state beyond its
 * three values, and every effect lands on the objects passed in.
 */
package app.adapter

import android.app.AlertDialog
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.media.MediaFormat
import android.text.Html
import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.a3_2
import androidx.camera.core.impl.j3_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.u2_2
import androidx.camera.core.impl.w2_2
import androidx.camera.core.impl.x2_2
import androidx.camera.core.impl.z1
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.camera.view.CameraView
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import d0.FutureBuilder
import d0.SerialExecutor
import e0.FutureUtils
import app.remote.DeviceOrientation
import screenflash.ErrorConsumer
import j0.ManagedSurface
import j1.CompleterHolder
import app.holder.TaggedHolder
import app.scroll.CallbackTask
import app.ui.UiUtils
import app.counters.CameraHandle
import app.counters.CaptureController
import app.counters.CaptureListener
import app.counters.ConfigUpdateResolver
import app.counters.FormatCallback
import app.counters.HashSetOwner
import app.counters.PendingRequest
import app.counters.ResultCallback
import app.wrapper.AdapterWrapper
import t0.ObservedValue
import u0.AudioSource
import u0.AudioSourceException
import u0.SourceState
import u0.StreamTask
import privodex.TypefaceCallback
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import y0.BufferProvider
import y0.CodecCallback
import y0.Encoder
import y0.InputBuffer
import y0.Listener
import app.prefs2.ViewBounds

/**
 * All three values are fixed at construction, so running the same instance twice repeats the same
 * action on the same objects.
 */
class DispatchRunnable(
  val target: Any?,
  val type: Int,
  val arg: Any?,
) : Runnable {
  override fun run() {
    // The selector is not range-checked, so any value other than 0 to 28 reaches the else branch,
    // which expects a Listener and a MediaFormat.
    when (type) {
      0 -> (target as CaptureConfigHolder).listener.accept(arg as CaptureEvent)

      1 -> {
        val useCase = target as SurfaceUseCase
        val surface = useCase.surface
        // Identity comparison: the pipeline restarts only if the surface named in the notice is
        // still the use case's current surface, so a notice about a surface that was already
        // replaced does nothing.
        if ((arg as ManagedSurface) === surface) {
          useCase.restartPipeline()
        }
      }

      2 -> {
        val callback = target as CameraCallback
        val config = arg as u2_2
        // The callback is removed from both collections held by the config; a callback that is
        // absent from either is simply left alone.
        config.b.f.remove(callback)
        config.e.remove(callback)
      }

      3 -> (target as SurfaceController).surfaceHandler.delegate.provideSurface(arg as Surface)
      4 -> {
        val registry = (target as CaptureController).callbackRegistry
        val callbacks = registry.callbacks
        val surfaceCallback = arg as o_2
        // The callback is dropped from the list and from the executor map together, so no executor
        // entry remains for a callback that is gone.
        callbacks.remove(surfaceCallback)
        registry.callbackExecutors.remove(surfaceCallback)
      }

      5 -> {
        val controller = target as CaptureController
        // The config update is submitted first to get its id; the resolver's future is then tied
        // to the caller's completer, so the completer finishes with that update's result.
        val requestId = controller.submitConfigUpdate()
        FutureUtils.propagate(
          FutureBuilder.fromResolver(ConfigUpdateResolver(controller, requestId)),
          arg as CompleterHolder,
        )
      }

      6 -> {
        val owner = target as HashSetOwner
        // Callbacks that report completion are first collected and removed after the loop, since
        // removing from the set while iterating it would break the iteration. Example: listeners
        // A, B and C, where A and C return true, leaves only B registered.
        val finished = HashSet<ResultCallback>()
        val listeners = owner.listeners
        for (callback in listeners) {
          if (callback.onCaptureResult(arg as TotalCaptureResult)) {
            finished.add(callback)
          }
        }
        if (!finished.isEmpty()) {
          listeners.removeAll(finished)
        }
      }

      // The Surface is released before the SurfaceTexture it was built on.
      7 -> {
        (target as Surface).release()
        (arg as SurfaceTexture).release()
      }

      8 -> {
        val camera = target as CameraHandle
        val session = camera.captureSession
        val completer = arg as CompleterHolder
        // With no capture session the answer is false; otherwise it is whether the registry holds
        // that session's id as attached.
        if (session == null) {
          completer.set(false)
        } else {
          val sessionId = CameraHandle.sessionIdOf(session)
          completer.set(camera.registry.isAttached(sessionId))
        }
      }

      9 -> {
        val camera = target as CameraHandle
        camera.toString()
        val attachments = camera.registry.attachments
        val useCaseId = arg as String
        // For a known use case id, flag f is cleared and the entry is dropped only if flag e is
        // also false; the session is refreshed in every case, even for an unknown id.
        if (attachments.containsKey(useCaseId)) {
          val attachment = attachments[useCaseId] as j3_2
          attachment.f = false
          if (!attachment.e) {
            attachments.remove(useCaseId)
          }
        }
        camera.refreshSession()
      }

      // Reports the surface-needs-reset session error for the given a3_2 to the w2_2 target.
      10 -> (target as w2_2).a((arg as a3_2), x2_2.SESSION_ERROR_SURFACE_NEEDS_RESET)
      11 -> {
        val listener = arg as CaptureListener
        (target as CaptureController).resultListener.listeners.remove(listener)
      }

      12 -> (target as PendingRequest).bindCompleter(arg as CompleterHolder)
      13 -> {
        val cameraView: CameraView = target as CameraView
        val event: FrameProducer.Event = arg as FrameProducer.Event
        // Orientation 2 is landscape; otherwise the sizes are swapped
        val imageSize =
          if (DeviceOrientation.getOrientation(cameraView.context) == 2) {
            // Both branches cast the event to CameraInitialized, so any other event type throws
            // here. In portrait the size is swapped: a 1920x1080 cameraInfo.e gives 1080x1920.
            val initialized = event as FrameProducer.Event.CameraInitialized
            Size(
              initialized.cameraInfo.e.width,
              initialized.cameraInfo.e.height,
            )
          } else {
            val initialized = event as FrameProducer.Event.CameraInitialized
            Size(
              initialized.cameraInfo.e.height,
              initialized.cameraInfo.e.width,
            )
          }

        val overlay = cameraView.c
        overlay.imageSize = imageSize

        val initialized = event as FrameProducer.Event.CameraInitialized
        // The preview size comes from cameraInfo.d and is rotated by the same orientation rule
        // below.
        val previewSize = Size(
          initialized.cameraInfo.d.width,
          initialized.cameraInfo.d.height,
        )

        val orientation: Int = DeviceOrientation.getOrientation(cameraView.context)
        val container = cameraView.b
        val containerWidth = container.width
        val containerHeight = container.height
        val rotatedWidth: Int
        val rotatedHeight: Int
        if (orientation == 2) {
          rotatedWidth = previewSize.width
          rotatedHeight = previewSize.height
        } else {
          rotatedWidth = previewSize.height
          rotatedHeight = previewSize.width
        }

        // If the container's aspect ratio matches the rotated preview within 1e-6, the container
        // size is used as is. Otherwise the smaller scale factor fits the preview inside the
        // container without cropping. Example: a 1080x2000 container and a 1080x1920 preview give
        // ratios 0.54 and 0.5625, so the scale is min(1.0, 1.0417) = 1.0 and the result is
        // 1080x1920.
        val scaledSize = if (Math.abs(containerWidth.toFloat() / containerHeight - rotatedWidth.toFloat() / rotatedHeight) < 1.0E-6) {
          Size(containerWidth, containerHeight)
        } else {
          val scale =
            Math.min(
              containerWidth.toFloat() / rotatedWidth,
              containerHeight.toFloat() / rotatedHeight,
            )
          // toInt truncates, so the scaled size can be one pixel short of the exact product.
          Size(
            (rotatedWidth * scale).toInt(),
            (rotatedHeight * scale).toInt(),
          )
        }

        overlay.viewSize = scaledSize

        // Only for this frame producer type is the surface holder's buffer fixed to the scaled
        // size.
        if (cameraView.e is com.lanlazo.misnap.camera.frameproducers.t_2) {
          cameraView.d.holder.setFixedSize(scaledSize.width, scaledSize.height)
        }
        // The new size goes into the layout params, the stored bounds and a center point, for
        // example (540, 960) for 1080x1920; requestLayout then applies it.
        cameraView.layoutParams.width = scaledSize.width
        cameraView.layoutParams.height = scaledSize.height
        cameraView.f = ViewBounds(scaledSize.width, scaledSize.height)
        cameraView.g = Point(scaledSize.width / 2, scaledSize.height / 2)
        cameraView.requestLayout()
      }

      14 -> {
        val holder = target as TaggedHolder
        val error = arg as Throwable
        // Only AudioSourceException is passed to the error consumer; any other Throwable is
        // dropped.
        if (error is AudioSourceException) {
          (holder.errorListener as ErrorConsumer).accept(error)
        }
      }

      15 -> {
        val source = target as AudioSource
        // In states 0 and 1 the buffer provider is replaced, but only if it differs by identity.
        // State 2 raises an AssertionError, and every other state ignores the request.
        val ordinal = source.state.ordinal
        if (ordinal != 0 && ordinal != 1) {
          if (ordinal == 2) {
            throw AssertionError("AudioSource is released")
          }
        } else {
          val current = source.bufferProvider
          val provider = arg as BufferProvider
          if (current !== provider) {
            source.setBufferProvider(provider)
          }
        }
      }

      16 -> {
        val completerHolder = arg as CompleterHolder
        val source = target as AudioSource
        val stream = source.audioStream
        try {
          // Release runs only from states 0 and 1: it detaches the provider, marks callbacks
          // closed, stops an active stream and sets the state to RELEASED. From any other state
          // the completer simply completes.
          val ordinal = source.state.ordinal
          if (ordinal == 0 || ordinal == 1) {
            source.setBufferProvider(null)
            source.callbackState.closed.getAndSet(true)
            // getAndSet makes sure the stream task is queued at most once, even if release is
            // requested again.
            if (!stream.released.getAndSet(true)) {
              stream.executor.execute(StreamTask(stream, 3))
            }
            if (source.streamActive) {
              source.streamActive = false
              stream.stopStream()
            }
            val released = SourceState.RELEASED
            Objects.toString(source.state)
            Objects.toString(released)
            source.state = released
          }
          // The completer gets null on success; any exception thrown during release goes to it
          // instead of escaping the executor.
          completerHolder.set(null)
        } catch (e: Throwable) {
          completerHolder.setException(e)
        }
      }

      17 -> {
        // Copies the audio source's current amplitude onto the camera session that the holder
        // owns.
        val amplitude = (target as AudioSource).amplitude
        ((arg as TaggedHolder).owner as CameraSession).audioAmplitude = amplitude
      }

      18 -> (target as TypefaceCallback).onTypefaceReady(arg as Typeface)
      19 -> {
        val runnable: Runnable = target as Runnable
        val wrapper = arg as AdapterWrapper
        // The runnable runs first and is then removed from the pending map by its hash code, so
        // the map still lists it while it runs.
        runnable.run()
        wrapper.pendingRunnables.remove(runnable.hashCode())
      }

      20 -> {
        val activity = target as BaseActivity
        // The loading indicator is hidden before the dialog appears. The dialog cannot be
        // dismissed except by its button, and its message is parsed as HTML with flags 0.
        UiUtils.setLoading(activity, false, false)
        AlertDialog.Builder(activity).apply {
          setTitle("Application Error")
          setMessage(Html.fromHtml(arg as String, 0)).setCancelable(false)
          setPositiveButton("OK", com.lanlazo.misnap.workflow.fragment.q_2(6, activity))
          create().show()
        }
      }

      21 -> {
        val callback = arg as CodecCallback
        // The codec callback is wrapped in a CallbackTask with selector 20 and queued on the
        // serial executor, so it runs in order with that executor's other tasks.
        val task = CallbackTask(20, callback)
        (target as SerialExecutor).execute(task)
      }

      22 -> (target as Encoder).pendingCompleters.remove(arg as CompleterHolder)
      23 -> (target as Encoder).activeBuffers.remove(arg as InputBuffer)
      // The entry's key is used as the z1 observer that receives the value; case 25 does the same
      // with the observer passed directly.
      24 -> ((target as Map.Entry<*, *>).key as z1).b(arg as ObservedValue)

      25 -> (target as z1).b(arg as ObservedValue)
      26 -> {
        val observers = (target as BufferProvider).observers
        observers.remove(arg as z1)
      }

      27 -> {
        val encoder = (target as CodecCallback).encoder
        // Codec errors are ignored in states 0, 7 and 8 and sent to handleError with code 1 in
        // states 1 to 6. Any higher ordinal throws.
        when (encoder.state.ordinal) {
          0, 7, 8 -> Unit
          1, 2, 3, 4, 5, 6 -> {
            val exp = arg as MediaCodec.CodecException
            encoder.handleError(exp.message, 1, exp)
          }

          else -> throw IllegalStateException(
            "Unknown state: " + encoder.state,
          )
        }
      }

      28 -> {
        val callback = target as CodecCallback
        val mediaFormat = arg as MediaFormat
        // When callbacks are ignored, the format is not forwarded and only the encoder's tag is
        // read.
        if (callback.ignoreCallbacks) {
          callback.encoder.tag
        } else {
          when (callback.encoder.state.ordinal) {
            0, 7, 8 -> Unit
            1, 2, 3, 4, 5, 6 -> {
              var listener: Listener? = null
              var executor: Executor? = null
              // Listener and executor are read together under the encoder's lock, so both come
              // from the same configuration.
              synchronized(callback.encoder.lock) {
                val encoder = callback.encoder
                listener = encoder.listener
                executor = encoder.listenerExecutor
              }
              // If the executor rejects the task, the exception is caught and the format is
              // dropped without reaching the listener.
              try {
                // Forwards the output format to the listener on its executor
                executor!!.execute(
                  DispatchRunnable(
                    listener,
                    29,
                    mediaFormat,
                  ),
                )
              } catch (e: RejectedExecutionException) {
                callback.encoder.tag
              }
            }

            else -> throw IllegalStateException(
              "Unknown state: " + callback.encoder.state,
            )
          }
        }
      }

      else -> {
        // Selector 29 from case 28 lands here: the format is wrapped in a FormatCallback with
        // selector 5 and handed to the listener as its output config.
        val formatCallback = FormatCallback(5, arg as MediaFormat)
        (target as Listener).onOutputConfig(formatCallback)
      }
    }
  }
}
