/*
 * CallbackAdapter implements several callback interfaces in one class and casts target and extra
 * to whatever types the called method and kind need. onWebRequest turns a finished web request
 * into a RUM request event and dispatches it, but only when the session's policy allows it. apply
 * returns the next future in an async chain: a capture, a session close, a flash wait or a surface
 * check. attachCompleter starts work that later completes the given completer and returns a text
 * label for it. The other callbacks forward to extra, end an animator, or switch the preview
 * renderer's input format.
 */
package app.dispatch

import adapter.StreamUpdateCallback
import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.r1_2
import androidx.camera.core.impl.r2
import androidx.camera.core.impl.s1_2
import androidx.camera.core.impl.u2_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.y1_2
import androidx.fragment.app.j1_2
import camera2.FlashController
import camera2.FocusController
import camera2.SessionCloser
import cameracore.CameraRuntime
import cameracore.InitTask
import cameracore.MeteringAction
import cameracore.StateObservable
import app.prefs2.SurfaceRequest
import cameracore.TransformationInfo
import cameracore.TransformationListener
import cancellation.CancelListener
import capture.CaptureNode
import com.dynatrace.agent.AgentEventDispatcher
import com.google.common.util.concurrent.ListenableFuture
import executors.CameraExecutors
import futures.CancellableFuture
import futures.FutureCompleter
import futures.FutureResolver
import futureutils.AsyncTransform
import futureutils.CompletedFuture
import futureutils.FutureChain
import futureutils.FutureUtils
import futureutils.ResolverAdapter
import gl.GlUtils
import gl.InputFormat
import logging.AgentLog
import org.json.JSONException
import org.json.JSONObject
import preview.ResultCallback
import preview.SurfaceViewRenderer
import processing.CaptureResolver
import processing.PreviewPipeline
import rum.RumFeature
import rum.WebRequestListener
import rumevents.RequestEventBuilder
import runnables.RunnableAdapter
import formatting.CurrencyFormatter
import urls.UrlSanitizer
import webrequests.WebRequestInfo
import webrequests.WebRequestTiming
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects the behaviour for callbacks that serve several uses.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val extra: Any?) :
    q1_2, FutureResolver, CancelListener, WebRequestListener, TransformationListener, AsyncTransform {

    /**
     * The event is dispatched with session.a plus timing.startTime as its time and endTime minus
     * startTime as its duration, along with the session info and the request's tracing info.
     */
    override fun onWebRequest(recorder: AgentEventDispatcher) {
        val timing = target as WebRequestTiming
        val session = timing.sessionData
        val policy = session.j
        val feature = RumFeature.EVENT_API
        // If the policy does not allow EVENT_API, the method only logs and returns, so nothing is
        // dispatched.
        if (!policy.isAllowed(feature)) {
            AgentLog.debug("auto web request event shouldn't be collected, because of data collection level: $feature")
        } else {
            val info = extra as WebRequestInfo
            val sanitized = UrlSanitizer.sanitize(info.url().toString())
            val builder = RequestEventBuilder()
            // These defaults are all replaced below by the values read from info and timing.
            builder.statusCode = -1
            builder.requestSize = null
            builder.responseSize = null
            builder.networkError = null
            builder.url = sanitized.value as String?
            builder.requestId = info.requestId
            builder.protocolName = info.url().protocol
            builder.requestMethod = info.method()
            builder.statusCode = info.statusCode
            builder.reasonPhrase = info.reasonPhrase
            builder.requestSize = timing.requestSize
            builder.responseSize = timing.responseSize
            builder.networkError = timing.networkError
            val protocolName = builder.protocolName
            val event: JSONObject?
            if (builder.url != null && protocolName != null && !protocolName.isEmpty()) {
                event = try {
                    val json = JSONObject()
                    json.put("characteristics.has_request", true)
                    json.put("url.full", builder.url)
                    // writeTo adds the builder's other fields after the two fixed keys already put
                    // in json.
                    builder.writeTo(json)
                    json
                } catch (e: JSONException) {
                    AgentLog.debug("auto generateRumRequestEvent failed with exception")
                    null
                }
            } else {
                AgentLog.debug("auto generateRumRequestEvent failed for, url: " + builder.url + ", networkProtocolName: " + builder.protocolName)
                event = null
            }
            AgentLog.debug("auto web request event is generated: $event")
            if (event == null) {
                AgentLog.debug("invalid RUM Request event for url " + info.url().toString())
            } else {
                val start = timing.startTime
                // For example, startTime 200 and endTime 450 give a duration of 250, and session.a
                // + 200 as the event time.
                recorder.dispatch(event, session.a + start, timing.endTime - start, CurrencyFormatter.sessionInfo(session), false, info.tracingInfo())
            }
        }
    }

    /**
     * kind picks the step: 6 captures a picture, 8 closes a session, 10 waits on a flash future,
     * and any other kind checks the surface list passed as input.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        when (kind) {
            // JPEG quality and rotation are read from the first config in extra. They stay at 100
            // and 0 when e throws IllegalArgumentException for that key.
            6 -> {
                val captureConfig = target as r2
                val configs = extra as ArrayList<*>
                val qualityConfig = (configs[0] as v0_2).b
                var quality: Any? = 100
                try {
                    quality = qualityConfig.e(v0_2.j)
                } catch (e: IllegalArgumentException) {
                }
                // A null value stored under the quality key ends in a NullPointerException, not
                // the default.
                val jpegQuality = (quality as Int?) ?: throw NullPointerException()
                val rotationConfig = (configs[0] as v0_2).b
                var rotation: Any? = 0
                try {
                    rotation = rotationConfig.e(v0_2.i)
                } catch (e: IllegalArgumentException) {
                }
                val rotationDegrees = (rotation as Int?) ?: throw NullPointerException()
                // The capture runs only when the capture node already has a processor. Otherwise a
                // failed future with the "not ready" message is returned.
                val processor = ((captureConfig.d as ValueAdapter).target as CaptureNode).processor
                return if (processor != null) {
                    val pipeline = processor.pipeline as PreviewPipeline
                    FutureUtils.nonCancellationPropagating(CurrencyFormatter.toFuture(CaptureResolver(pipeline, jpegQuality, rotationDegrees)))
                } else {
                    CompletedFuture(1, Exception("Failed to take picture: pipeline is not ready."))
                }
            }
            // The closer is closed and s1_2.a is called before the releaseAsync future is
            // returned.
            8 -> {
                val closer = target as SessionCloser
                closer.close()
                (extra as s1_2).a()
                return closer.releaseAsync()
            }
            10 -> {
                val flash = target as FlashController
                // 3 seconds, which is 3000 ms, is passed to ResolverAdapter together with the
                // flash controller's executor.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val future = extra as CancellableFuture<*>
                val executor = flash.executor
                return CurrencyFormatter.toFuture(ResolverAdapter(future, executor, timeoutMillis, 1))
            }
            else -> {
                // An empty list fails with IllegalArgumentException. A null entry fails with a
                // d1_2 naming the f1_2 at the same index in extra, so extra must line up with
                // input. For example, [s0, null] reports extra[1].
                val surfaces = input as List<*>
                Objects.toString(surfaces)
                return if (surfaces.isEmpty()) {
                    CompletedFuture(1, IllegalArgumentException("Unable to open capture session without surfaces"))
                } else if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val closedSurface = (extra as ArrayList<*>)[index] as f1_2
                    CompletedFuture(1, d1_2(closedSurface, "Surface closed"))
                } else {
                    // When every surface is present, the list is passed on unchanged as an
                    // immediate future.
                    FutureUtils.immediateFuture(surfaces)
                }
            }
        }
    }

    /**
     * The animator is ended as soon as the cancel arrives.
     */
    override fun onCancel() {
        val operation = extra as j1_2
        (target as Animator).end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            operation.toString()
        }
    }

    /**
     * Both branches hand the call on to extra, which is itself a q1_2. Kind 0 passes target as a
     * CompletionAdapter, and any other kind passes it as a StateObservable.
     */
    override fun c(info: r1_2) {
        when (kind) {
            0 -> {
                val adapter = target as CompletionAdapter
                (extra as q1_2).c(adapter)
            }
            else -> {
                val observable = target as StateObservable
                (extra as q1_2).c(observable)
            }
        }
    }

    /**
     * YUV is chosen only when the request's camera has a transform and info also reports a camera
     * transform. Otherwise DEFAULT is used.
     */
    override fun onTransformationUpdated(info: TransformationInfo) {
        val pipeline = target as PreviewPipeline
        var format = InputFormat.DEFAULT
        if ((extra as SurfaceRequest).camera.hasTransform() && info.hasCameraTransform) {
            format = InputFormat.YUV
        }
        val renderer = pipeline.renderer
        // The renderer must be initialized, and this must run on its GL thread, before its program
        // is changed.
        GlUtils.checkInitialized(renderer.initialized, true)
        GlUtils.checkGlThread(renderer.glThread)
        // The program is rebuilt only when the format changes, so repeated updates with the same
        // format leave the renderer as it is.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format
            renderer.createProgram(renderer.shaderProvider)
        }
    }

    /**
     * Each branch arranges for completer to be completed later and returns a label describing the
     * work.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val provider = target as androidx.camera.lifecycle.g
                val runtime = extra as CameraRuntime
                // The chain is built while holding provider.a. It starts from an already completed
                // empty future, runs the runtime's init transform on the main thread, and reports
                // the result to a kind-9 CompletionAdapter holding completer.
                synchronized(provider.a) {
                    val chain = FutureChain.from(CompletedFuture.EMPTY)
                    val initFunction = androidx.camera.lifecycle.f_2(runtime)
                    val transform = ValueAdapter(2, initFunction)
                    val executor = CameraExecutors.mainThreadExecutor()
                    FutureUtils.addCallback(
                        FutureUtils.transformAsync(chain, transform, executor),
                        CompletionAdapter(completer, 9, runtime),
                        CameraExecutors.mainThreadExecutor()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            3 -> {
                val renderer = target as SurfaceViewRenderer
                val request = renderer.surfaceRequest
                val executor = CameraExecutors.mainThreadExecutor()
                val callback = ResultCallback(1, completer)
                val surface = extra as Surface
                request.provideSurface(surface, executor, callback)
                return "provideSurface[request=" + renderer.surfaceRequest + " surface=" + surface + "]"
            }
            7 -> {
                val completerHash: Int = completer.hashCode()
                val update = extra as u2_2
                (update.b.g as y1_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash)
                // handled is shared by the callback and the cancellation runnable, and both also
                // get the same update.
                val handled = AtomicBoolean(false)
                val callback = StreamUpdateCallback(handled, completer, update)
                completer.addCancellationListener(RunnableAdapter(handled, update, callback, 12), CameraExecutors.mainThreadExecutor())
                // The callback is registered only after the cancellation listener is in place.
                update.b.b(callback)
                // For example, a hash of 255 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
            }
            9 -> {
                val flash = target as FlashController
                val executor = CameraExecutors.directExecutor()
                val pendingCompleter = extra as AtomicReference<*>
                // A kind-16 RunnableAdapter gets the flash controller, the pending-completer
                // reference and this completer.
                executor.execute(RunnableAdapter(flash, pendingCompleter, completer, 16))
                return "OnScreenFlashStart"
            }
            11 -> {
                val focus = target as FocusController
                val action = extra as MeteringAction
                // The kind-17 runnable gets the focus controller, the completer and the metering
                // action, and runs on the controller's own executor.
                val task = RunnableAdapter(focus, completer, action, 17)
                focus.executor.execute(task)
                return "startFocusAndMetering"
            }
            14 -> {
                val runtime = target as CameraRuntime
                // The start time is taken before scheduling, and InitTask receives it together
                // with the runtime's executor and the completer.
                val startTime = SystemClock.elapsedRealtime()
                val context = extra as Context
                val executor = runtime.cameraExecutor
                executor.execute(InitTask(runtime, context, executor, 1, completer, startTime))
                return "CameraX initInternal"
            }
            else -> {
                val request = target as SurfaceRequest
                (extra as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }
}
