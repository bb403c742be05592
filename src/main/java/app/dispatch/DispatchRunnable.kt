package app.dispatch

/* Not compiled: the imports of the kinds kept in comments below.
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.Image
*/
import android.os.Handler
import android.os.Looper
/* Not compiled: the imports of the kinds kept in comments below.
import android.util.Size
import android.view.Surface
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.u1_2
import androidx.camera.core.impl.v1_2
import androidx.camera.core.impl.z0_2
import androidx.camera.core.impl.z1
import androidx.camera.view.PreviewView
import androidx.lifecycle.f0_2
import androidx.room.y_2
import app.adapter.CameraSession
import app.adapter.CameraState
import app.dispatch2.MultiTypeHandler
import animation.ViewfinderController
import app.prefs2.CaptureException
import app.prefs2.MeteringPoint
import app.prefs2.SurfaceOutputEvent
import app.prefs2.SurfaceRequest
*/
import app.state.ConfigCache
/* Not compiled: the imports of the kinds kept in comments below.
import callbacks.CallbackExecutor
import com.meltatec.client.android.sdk.backend.communication.TransmitterExecutorService
import com.google.android.material.datepicker.a0_2
import com.google.android.material.datepicker.e0_2
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.camera.frameproducers.h_2
import com.lanlazo.misnap.camera.frameproducers.q_2
import com.lanlazo.misnap.core.CameraConfig
import com.lanlazo.misnap.workflow.view.MiSnapView
*/
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.RestrictionPredicate
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.StringPredicate
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.LorbeRoServiceDialogItem
/* Not compiled: the imports of the kinds kept in comments below.
import com.tealium.library.t_2
import screenflash.SurfaceFactory
import functions.ConsumerHolder
import futures.CellularCallback
import futures.CompleterHolder
import glutil.SurfaceUtils
import java.util.Date
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.jvm.functions.Function0
import org.greenrobot.eventbus.util.AsyncExecutor
import org.greenrobot.eventbus.util.HasExecutionScope
*/
import org.json.JSONObject
/* Not compiled: the imports of the kinds kept in comments below.
import pipeline.FrameListener
import pipeline.PreviewPipeline
import pipeline.SurfaceCallback
import pipeline.SurfaceProvider
import res.ChipStringResources
import scheduling.ScopedRunnable
import stream.StreamPipeline
import stream.StreamSurfaceCallback
import unnamed.ErrorLogger
*/
import user.UserTypeUtils
/* Not compiled: the imports of the kinds kept in comments below.
import utils.Preconditions
import utils.SerialExecutor
*/
import widget.ConsumerAdapter
import events.ContentEvent

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 28 falls into the else branch, which requires target to be a
        // CameraSession.
        when (kind) {
            /* Not compiled (README, accounts heading): kind 0 needs the capture request classes CaptureHolder, ProcessingRequest and CaptureController, utils.Preconditions, in neither the tree nor a served package.
            0 -> {
                val processingRequest = (target as CaptureHolder).request
                t_2.e()
                val aborted = processingRequest.isAborted
                val action = argument as ImageProxy
                // An aborted request has no consumer for the image, so it is closed here;
                // otherwise ownership passes to kind 5 on the controller executor.
                if (aborted) {
                    action.close()
                } else {
                    // Completion must already be done, or this throws before markComplete; kind 2
                    // enforces the same order.
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        processingRequest.captureCompletion.future.isDone()
                    )
                    // markComplete runs before the hand-off, so the request is complete before the
                    // callback can see the image.
                    processingRequest.markComplete()
                    val captureController = processingRequest.controller
                    captureController.executor.execute(DispatchRunnable(captureController, 5, action))
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 1 needs the capture request classes CaptureHolder, ProcessingRequest, CaptureController and BitmapDelivery, in neither the tree nor a served package.
            1 -> {
                val processingRequest2 = (target as CaptureHolder).request
                t_2.e()
                // An aborted request drops the bitmap; nothing is delivered.
                if (!processingRequest2.isAborted) {
                    val captureController2 = processingRequest2.controller
                    val bitmap = argument as Bitmap
                    captureController2.executor.execute(BitmapDelivery(captureController2, bitmap))
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 2 needs the capture request classes CaptureHolder, ProcessingRequest and CaptureController, utils.Preconditions, app.prefs2.CaptureException, in neither the tree nor a served package.
            2 -> {
                val processingRequest3 = (target as CaptureHolder).request
                t_2.e()
                if (!processingRequest3.isAborted) {
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        processingRequest3.captureCompletion.future.isDone()
                    )
                    processingRequest3.markComplete()
                    val exception = argument as CaptureException
                    t_2.e()
                    val captureController3 = processingRequest3.controller
                    captureController3.executor.execute(DispatchRunnable(captureController3, 4, exception))
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 3 needs the capture request classes RequestRegistry and ProcessingRequest, in neither the tree nor a served package.
            3 -> {
                (target as RequestRegistry).requests.remove(argument as ProcessingRequest)
            }
            */
            /* Not compiled (README, accounts heading): kind 4 needs the capture request class CaptureController, app.prefs2.CaptureException, in neither the tree nor a served package.
            // A missing callback throws instead of dropping the error.
            4 -> {
                val callbackAdapter = (target as CaptureController).callback
                if (callbackAdapter == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                callbackAdapter.onCaptureError(argument as CaptureException)
            }
            */
            /* Not compiled (README, accounts heading): kind 5 needs the capture request class CaptureController, the capture SDK's photo callback frameproducers.h_2, in neither the tree nor a served package.
            5 -> {
                val captureController4 = target as CaptureController
                val callbackAdapter2 = Objects.requireNonNull(captureController4.callback)
                val imageProxy = argument as ImageProxy
                val photoCaptureCallback = callbackAdapter2 as h_2
                val image: Image? = imageProxy.image
                val frameProducer = photoCaptureCallback.b
                // A null image or a false o both report PictureFailed, and no frame is built.
                if (image == null || !frameProducer.o) {
                    frameProducer.u(FrameProducer.Event.TakePhotoError.PictureFailed)
                } else {
                    frameProducer.q.b("SCWTP")
                    val takePhotoEvent = frameProducer.L
                    val cameraFrame = frameProducer.b.a(imageProxy)
                    if (ErrorLogger.isMainThread(takePhotoEvent, "mutableLiveData")) {
                        takePhotoEvent.k(cameraFrame)
                    } else {
                        takePhotoEvent.l(cameraFrame)
                    }
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 6 needs CameraX's internal observable and completer (androidx.camera.core.impl.z0_2, z1), in neither the tree nor a served package.
            6 -> {
                val completer = argument as z1
                val observable = target as z0_2
                // Only ExecutionException and InterruptedException are routed to the completer;
                // any other exception propagates out of run().
                try {
                    completer.b(observable.a.b)
                } catch (e: ExecutionException) {
                    completer.a(e)
                } catch (e2: InterruptedException) {
                    completer.a(e2)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 7 needs CameraX's internal observable adapter (androidx.camera.core.impl.u1_2), the live data androidx.lifecycle.f0_2 and TaskDispatcher's liveData, in neither the tree nor a served package.
            7 -> {
                ((target as TaskDispatcher).liveData as f0_2<Any?>).i(argument as u1_2<Any?>)
            }
            */
            /* Not compiled (README, accounts heading): kind 8 needs CameraX's internal observable result (androidx.camera.core.impl.v1_2), futures.CompleterHolder, androidx.lifecycle.f0_2 and TaskDispatcher's liveData, in neither the tree nor a served package.
            8 -> {
                val result = ((target as TaskDispatcher).liveData as f0_2<Any?>).d() as v1_2<Any?>?
                val completerHolder = argument as CompleterHolder
                // A missing value fails the holder instead of completing it with null.
                if (result == null) {
                    completerHolder.setException(
                        IllegalStateException("Observable has not yet been initialized with a value.")
                    )
                } else {
                    completerHolder.set(result.a)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 9 needs CameraX's internal observable adapter and result (androidx.camera.core.impl.u1_2, v1_2), in neither the tree nor a served package.
            9 -> {
                val adapter = target as u1_2<Any?>
                // The flag is read when this runs, not when it was posted, so a value is dropped
                // if the flag was cleared in between.
                if (adapter.a.get()) {
                    val result2 = argument as v1_2<Any?>
                    adapter.b.b(result2.a)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 10 needs Room's internal task (androidx.room.y_2), in neither the tree nor a served package.
            10 -> {
                val runnable = target as Runnable
                val roomTask = argument as y_2
                // finally makes roomTask.a() run even if the runnable throws; the exception still
                // propagates.
                try {
                    runnable.run()
                } finally {
                    roomTask.a()
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 11 needs PreviewView's private surface provider (PreviewView.l) and app.prefs2.SurfaceRequest.
            11 -> {
                ((target as MultiTypeHandler).view as PreviewView).l.b(argument as SurfaceRequest)
            }
            */
            /* Not compiled (README, accounts heading): kind 12 needs animation.ViewfinderController, app.prefs2.SurfaceRequest, CameraX's internal callback (androidx.camera.core.impl.g1_2), in neither the tree nor a served package.
            12 -> {
                val viewfinderController = target as ViewfinderController
                val currentRequest = viewfinderController.surfaceRequest
                // Identity comparison: only the request that was posted is cleared, so a newer
                // request set in the meantime is kept.
                if (currentRequest != null && currentRequest === argument as SurfaceRequest) {
                    viewfinderController.surfaceRequest = null
                    viewfinderController.pendingResult = null
                }
                // The pending callback fires at most once per run and is cleared whether or not
                // the request matched.
                val pendingCallback: g1_2? = viewfinderController.pendingCallback
                if (pendingCallback != null) {
                    pendingCallback.a()
                    viewfinderController.pendingCallback = null
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 13 needs the fraud SDK's TransmitterExecutorService.a (its class in the tree has no such member).
            13 -> {
                TransmitterExecutorService.a(target as TransmitterExecutorService, argument as Runnable)
            }
            */
            /* Not compiled (README, accounts heading): kind 14 needs the Material date picker's private format watcher and clock (datepicker.a0_2, e0_2), res.ChipStringResources.
            14 -> {
                val formatWatcher = target as a0_2
                val textInputLayout = formatWatcher.a
                val context = textInputLayout.context
                val invalidDateString = context.getString(ChipStringResources.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the format text and the example date are
                // not split across lines.
                val dateString = String.format(
                    context.getString(ChipStringResources.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val exampleString = context.getString(ChipStringResources.mtrl_picker_invalid_format_example)
                val todayInMillis = e0_2.d().timeInMillis
                val todayString = String.format(
                    exampleString,
                    formatWatcher.b.format(Date(todayInMillis)).replace(' ', '\u00a0')
                )
                // The error is three lines: the invalid-format message, the expected format and
                // today's date as an example.
                textInputLayout.error = invalidDateString + "\n" + dateString + "\n" + todayString
                val charSequence = formatWatcher.h.error
                formatWatcher.i.a = charSequence
                formatWatcher.g.a()
            }
            */
            /* Not compiled (README, accounts heading): kind 15 needs the capture SDK's camera frame producer (frameproducers.q_2) and app.prefs2.MeteringPoint, in neither the tree nor a served package.
            15 -> {
                (target as q_2).v(argument as MeteringPoint)
            }
            */
            /* Not compiled (README, accounts heading): kind 16 needs the capture SDK's camera config (core.CameraConfig) and MiSnapView's private members (R0, R).
            16 -> {
                MiSnapView.R0
                val miSnapView = target as MiSnapView
                val cameraConfig = argument as CameraConfig
                val cameraEvents = miSnapView.R
                val event = FrameProducer.Event.CameraInitialized(cameraConfig)
                // CameraInitialized is sent before CameraReady, and both take the same path for
                // the current thread, so observers see them in that order.
                if (Looper.getMainLooper().isCurrentThread) {
                    cameraEvents.k(event)
                } else {
                    cameraEvents.l(event)
                }
                val event2 = FrameProducer.Event.CameraReady
                if (Looper.getMainLooper().isCurrentThread) {
                    cameraEvents.k(event2)
                } else {
                    cameraEvents.l(event2)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 17 needs futures.CompleterHolder and futures.CellularCallback, in neither the tree nor a served package.
            // The holder completes with null before the callback is cancelled with interruption
            // allowed.
            17 -> {
                (target as CompleterHolder).set(null)
                (argument as CellularCallback).cancel(true)
            }
            */
            /* Not compiled (README, accounts heading): kind 18 needs callbacks.CallbackExecutor (and DialogButtonListener kind 22), in neither the tree nor a served package.
            18 -> {
                val callbackExecutor = target as CallbackExecutor
                val function = argument as Function0<*>
                (callbackExecutor.executor as Executor).execute(DialogButtonListener(22, function))
            }
            */
            /* Not compiled (README, accounts heading): kind 19 needs scheduling.ScopedRunnable, in neither the tree nor a served package.
            19 -> {
                val runnable2 = argument as Runnable
                val scopedRunnable = target as ScopedRunnable
                // scheduleNext runs in finally so the next task is scheduled even when this one
                // throws.
                try {
                    runnable2.run()
                } finally {
                    scopedRunnable.scheduleNext()
                }
            }
            */
            20 -> {
                val configCache = target as ConfigCache
                val chatSection = argument as ChatSection
                val userInfoKeys = HashSet<Any?>()
                val items = chatSection.items
                for (item in items) {
                    userInfoKeys.addAll((item as LorbeRoServiceDialogItem).getUserInfoKeys())
                }
                userInfoKeys.forEach(ConsumerAdapter(configCache, 0))
                // A failure here is only printed: items after the one that threw are not updated,
                // and the rest of this branch still runs.
                try {
                    val jSONObject = configCache.cachedJson as JSONObject?
                    if (jSONObject != null) {
                        for (i in 0 until items.size) {
                            (items[i] as LorbeRoServiceDialogItem).updateFromJson(jSONObject)
                        }
                    }
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
                val textModifierKeys = HashSet<Any?>()
                for (i2 in 0 until items.size) {
                    textModifierKeys.addAll((items[i2] as LorbeRoServiceDialogItem).getTextModifierKeys())
                }
                textModifierKeys.forEach(ConsumerAdapter(configCache, 1))
                // removeIf runs after the JSON update and key collection, so removed items still
                // contributed their keys; it also shrinks chatSection.items itself.
                items.removeIf(RestrictionPredicate(configCache.restrictions as HashMap<*, *>, 1))
                val userType = UserTypeUtils.stringifyUserType()
                items.removeIf(StringPredicate(userType, 2))
                val copies = ArrayList<LorbeRoServiceDialogItem>()
                for (i3 in 0 until items.size) {
                    val item = items[i3] as LorbeRoServiceDialogItem
                    var copy: LorbeRoServiceDialogItem?
                    try {
                        // Each item goes through a toJson/fromJson round trip; an item whose round
                        // trip throws is left out of every posted section.
                        copy = LorbeRoServiceDialogItem.fromJson(item.toJson())
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                        copy = null
                    }
                    if (copy != null) {
                        copies.add(copy)
                    }
                }
                // Each step shows one more item, 200 ms after the previous one.
                var delay = 0
                // With three copies this posts sections of 1, 2 and 3 items at 200, 400 and 600
                // ms; the first item never appears at 0 ms.
                for (i4 in 0 until copies.size) {
                    val chatItems = ArrayList<Any?>()
                    val friendItems = ChatSection(chatSection.sectionId, chatItems)
                    // The range is inclusive, so step i4 carries i4 + 1 items, and each step gets
                    // its own ChatSection so later steps never change an earlier posted one.
                    for (i5 in 0..i4) {
                        friendItems.items.add(copies[i5])
                    }
                    val myEvent = ContentEvent(friendItems)
                    delay += 200
                    Handler(Looper.getMainLooper())
                        .postDelayed(DialogButtonListener(23, myEvent), delay.toLong())
                }
            }
            /* Not compiled (README, accounts heading): kind 21 needs pipeline.PreviewPipeline and pipeline.FrameListener, in neither the tree nor a served package.
            21 -> {
                (target as PreviewPipeline).frameListeners.add(argument as FrameListener)
            }
            */
            /* Not compiled (README, accounts heading): kind 22 needs pipeline.PreviewPipeline, pipeline.SurfaceProvider and screenflash.SurfaceFactory, in neither the tree nor a served package.
            22 -> {
                val previewPipeline = target as PreviewPipeline
                val executor = previewPipeline.executor
                val surfaceProvider = argument as SurfaceProvider
                val surface = surfaceProvider.getSurface(
                    executor, SurfaceFactory(previewPipeline, 1, surfaceProvider)
                )
                // The surface is registered with the renderer before it is recorded in
                // outputSurfaces.
                previewPipeline.renderer.registerOutputSurface(surface)
                previewPipeline.outputSurfaces.put(surfaceProvider, surface)
            }
            */
            /* Not compiled (README, accounts heading): kind 23 needs pipeline.PreviewPipeline, pipeline.SurfaceCallback, glutil.SurfaceUtils, app.prefs2.SurfaceRequest, in neither the tree nor a served package.
            23 -> {
                val previewPipeline2 = target as PreviewPipeline
                // The count goes up before the renderer checks, so it is already raised if a check
                // throws.
                previewPipeline2.inputSurfaceCount++
                val renderer = previewPipeline2.renderer
                // The renderer must be initialized and this must run on its thread before its
                // texture is used.
                SurfaceUtils.checkInitialized(renderer.initialized, true)
                SurfaceUtils.checkThread(renderer.thread)
                val textureId = renderer.textureId
                val surfaceTexture = SurfaceTexture(textureId)
                val surfaceRequest2 = argument as SurfaceRequest
                val size: Size = surfaceRequest2.resolution
                // The buffer takes the requested resolution; a 1920x1080 request yields 1920x1080
                // buffers.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface2 = Surface(surfaceTexture)
                val repeatingRequest = CallbackAdapter(previewPipeline2, 5, surfaceRequest2)
                val executor2 = previewPipeline2.executor
                // The cancellation listener is added before the surface is provided, so a
                // cancellation is observed from the start.
                surfaceRequest2.addCancellationListener(executor2, repeatingRequest)
                surfaceRequest2.provideSurface(
                    surface2, executor2,
                    SurfaceCallback(previewPipeline2, surfaceRequest2, surfaceTexture, surface2)
                )
                // The frame listener is attached last, after the surface has been handed to the
                // request.
                surfaceTexture.setOnFrameAvailableListener(previewPipeline2, previewPipeline2.handler)
            }
            */
            /* Not compiled (README, accounts heading): kind 24 needs pipeline.SurfaceProvider, functions.ConsumerHolder and app.prefs2.SurfaceOutputEvent, in neither the tree nor a served package.
            24 -> {
                val surfaceProvider2 = target as SurfaceProvider
                val consumer = (argument as AtomicReference<*>).get() as ConsumerHolder
                consumer.accept(SurfaceOutputEvent(surfaceProvider2))
            }
            */
            /* Not compiled (README, accounts heading): kind 25 needs stream.StreamPipeline, stream.StreamSurfaceCallback, glutil.SurfaceUtils, app.prefs2.SurfaceRequest, in neither the tree nor a served package.
            25 -> {
                val streamPipeline = target as StreamPipeline
                streamPipeline.inputSurfaceCount++
                val surfaceRequest4 = argument as SurfaceRequest
                val dualRenderer = streamPipeline.renderer
                SurfaceUtils.checkInitialized(dualRenderer.initialized, true)
                SurfaceUtils.checkThread(dualRenderer.thread)
                val isPrimary = surfaceRequest4.isPrimary
                // A primary request gets the primary texture, any other request the secondary one.
                val textureId2 = if (isPrimary) {
                    dualRenderer.primaryTextureId
                } else {
                    dualRenderer.secondaryTextureId
                }
                val surfaceTexture2 = SurfaceTexture(textureId2)
                val size2: Size = surfaceRequest4.resolution
                surfaceTexture2.setDefaultBufferSize(size2.width, size2.height)
                val surface3 = Surface(surfaceTexture2)
                val surfaceCallback2 = StreamSurfaceCallback(streamPipeline, surfaceTexture2, surface3)
                surfaceRequest4.provideSurface(surface3, streamPipeline.executor, surfaceCallback2)
                // Only the secondary texture gets a frame-available listener here; the primary
                // texture is only stored.
                if (isPrimary) {
                    streamPipeline.primaryTexture = surfaceTexture2
                } else {
                    streamPipeline.secondaryTexture = surfaceTexture2
                    surfaceTexture2.setOnFrameAvailableListener(streamPipeline, streamPipeline.handler)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 26 needs stream.StreamPipeline, pipeline.SurfaceProvider and screenflash.SurfaceFactory, in neither the tree nor a served package.
            26 -> {
                val streamPipeline2 = target as StreamPipeline
                val executor3 = streamPipeline2.executor
                val surfaceProvider3 = argument as SurfaceProvider
                val surface4 = surfaceProvider3.getSurface(
                    executor3, SurfaceFactory(streamPipeline2, 2, surfaceProvider3)
                )
                streamPipeline2.renderer.registerOutputSurface(surface4)
                streamPipeline2.outputSurfaces.put(surfaceProvider3, surface4)
            }
            */
            /* Not compiled (README, accounts heading): kind 27 needs EventBus AsyncExecutor's private members (its event bus, failure event constructor and scope).
            27 -> {
                val runnableEx = argument as AsyncExecutor.RunnableEx
                val asyncExecutor = target as AsyncExecutor
                val eventBus = asyncExecutor.c
                // A failure of the task is turned into a posted event rather than rethrown.
                try {
                    runnableEx.run()
                } catch (exc: Exception) {
                    val failureEvent: Any?
                    try {
                        failureEvent = asyncExecutor.b.newInstance(exc)
                    } catch (exc5: Exception) {
                        eventBus.logger.log(Level.SEVERE, "Original exception:", exc)
                        throw RuntimeException("Could not create failure event", exc5)
                    }
                    // The execution scope is set only on events that implement HasExecutionScope.
                    if (failureEvent is HasExecutionScope) {
                        failureEvent.setExecutionScope(asyncExecutor.d)
                    }
                    eventBus.post(failureEvent)
                }
            }
            */
            /* Not compiled (README, accounts heading): kind 28 needs utils.SerialExecutor, in neither the tree nor a served package.
            28 -> {
                (target as SerialExecutor).execute(argument as Runnable)
            }
            */
            /* Not compiled (README, accounts heading): the else branch needs the camera session classes app.adapter.CameraSession and app.adapter.CameraState, in neither the tree nor a served package.
            else -> {
                val cameraSession = target as CameraSession
                val previousState = cameraSession.sourceState
                val newState = argument as CameraState?
                cameraSession.sourceState = newState
                if (previousState != newState) {
                    Objects.toString(newState)
                    if (newState == CameraState.ACTIVE_NON_STREAMING) {
                        val future = cameraSession.pendingTimeout
                        // The timeout is cancelled without interruption; the detector is released
                        // only when that cancel succeeds.
                        if (future != null && future.cancel(false)) {
                            val detector = cameraSession.detector
                            if (detector != null) {
                                CameraSession.release(detector)
                            }
                        }
                    } else if (newState == CameraState.INACTIVE) {
                        // With an active recording, stopPending is set and the recording finished;
                        // the retry task and reset are skipped.
                        if (cameraSession.activeRecording != null) {
                            cameraSession.stopPending = true
                            val captureConfigHolder = cameraSession.captureConfig
                            if (captureConfigHolder != null) {
                                cameraSession.finishRecording(captureConfigHolder, 4, null)
                            }
                        } else {
                            val retryTask = cameraSession.retryTask
                            if (retryTask != null) {
                                // The cancelled flag makes this cancel happen once; the retry task
                                // reference is cleared either way.
                                if (!retryTask.cancelled) {
                                    retryTask.cancelled = true
                                    val future2 = retryTask.future
                                    if (future2 != null) {
                                        future2.cancel(false)
                                        retryTask.future = null
                                    }
                                }
                                cameraSession.retryTask = null
                            }
                            // The reset runs only when no recording was active.
                            cameraSession.resetState(false)
                        }
                    }
                } else {
                    Objects.toString(newState)
                }
            }
            */
        }
    }
}
