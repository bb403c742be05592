package app.dispatch

/*
import adapters.FutureAdapter
import analytics.EventProperty
import analytics.PropertyKeys
*/
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
/*
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.r1_2
import androidx.camera.core.impl.u0_2
*/
import androidx.constraintlayout.widget.ConstraintLayout
/*
import camera2.AePreCaptureTask
import camera2.AlertEnabledChecker
import camera2.AlertPreferences
import camera2.CameraController
import camera2.P2PStatusEventHolder
import camera2.ResultListener
import com.dynatrace.agent.storage.db.e_2
*/
import com.google.common.util.concurrent.ListenableFuture
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.fragment.BarcodeAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.FaceAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.HelpFragment
import com.lanlazo.misnap.workflow.fragment.VoiceProcessorFragment
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity
import com.welriren.mobilebanking.model.auth.UserObject
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
/*
import concurrent.CompleterHolder
*/
import com.worklight.common.security.WLDeviceAuthManager as DeviceInfoProvider
import app.logging.Logger
import app.context.AbstractComponentBase
/*
import futures.CompletedFuture
import futures.TimeoutFuture
import app.prefs2.CaptureResult2
*/
import okhttp3.Call
import okhttp3.EventListener
/*
import okhttp3.internal.Util
*/
/*
import preview.KindHandler
import preview.PreviewUpdater
import animation.ViewfinderController
import reprocessing.ImageWriterBridge
import surface.SettableResult
import surface.SurfaceProvider
import tasks.DispatchRunnable
*/
import unnamed.ErrorLogger
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import java.util.concurrent.TimeUnit

/**
 * Routes each callback to [target]; [kind] selects which behaviour applies.
 */
class CallbackRouter(
    val kind: Int,
    val target: Any
) : IQualtricsCallback, androidx.core.view.OnApplyWindowInsetsListener, EventListener.Factory,
    /* Not compiled (README, rest heading, R8 kind classes): q1_2, concurrent.CompleterCallback, futures.FutureFunction, results.ResultCallback, events.EventCallback, analytics.EventSanitizer, in neither the tree nor a served package (their kinds below). */
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /** Kind 13: the account summary's pull to refresh reloads the accounts. */
    override fun onRefresh() {
        (target as com.welriren.mobilebanking.views.accounts.AccountsFragmentView).reloadAccounts(false)
    }

    /* Not compiled (README, rest heading, R8 kind classes): kind 28's constructor, CameraX's still-capture classes (camera2.AlertPreferences, androidx.camera.core.impl.u0_2), in neither the tree nor a served package.
    /**
     * The converter argument is not kept. Kind 28 routes completer callbacks to the still-capture
     * branch.
     */
    constructor(converter: AlertPreferences, callback: u0_2)
            : this(kind = 28, target = callback)
    */

    /* Not compiled (README, rest heading, R8 kind classes): the analytics agent's event sanitizer (analytics.EventProperty, PropertyKeys, EventSanitizer, preview.KindHandler), in neither the tree nor a served package.
    override fun sanitize(property: EventProperty): EventProperty? {
        // A property is kept if any handler accepts it, so an empty handler array drops every
        // property. Kinds 4 and 5 accept by key prefix; every other kind accepts only keys in the
        // allowed set.
        return if ((target as Array<KindHandler>).any { node ->
                when (node.kind) {
                    4 -> property.key.startsWith("session_properties.")
                    5 -> property.key.startsWith("event_properties.")
                    else -> PropertyKeys.allowed.contains(property.key)
                }
            }) {
            property
        } else {
            Logger.log("sanitation: key '${property.key}' is outside of allowed namespace and thus dropped")
            null
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kinds 2, 3 and the camera's AE check (futures.FutureFunction, androidx.camera.lifecycle.f_2, preview.PreviewUpdater, camera2.AlertPreferences, ResultListener, CameraController, FutureAdapter, TimeoutFuture, CompletedFuture), in neither the tree nor a served package.
    override fun apply(input: Any?): ListenableFuture<*> {
        return when (kind) {
            2 -> {
                (target as androidx.camera.lifecycle.f_2).invoke(input) as ListenableFuture<*>
            }
            3 -> {
                (target as PreviewUpdater).source.refresh()
            }
            else -> {
                val enabled = input as Boolean?
                val preferences = target as AlertPreferences
                // A null input counts as not enabled, the same as false, and yields the empty
                // completed future without touching the controller.
                if (enabled == true) {
                    val timeoutNanos = preferences.timeoutNanos
                    val check = KindHandler(13)
                    // The conversion truncates. For example, 1_500_000 ns becomes 1 ms, and
                    // anything under 1_000_000 ns becomes 0 ms.
                    val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val listener = ResultListener(check)
                    val controller = preferences.cameraController
                    controller.addResultListener(listener)
                    val removal = DispatchRunnable(controller, 11, listener)
                    val completion = listener.completion
                    // The completion listener is attached only after the listener has been
                    // registered. Removal then runs on the controller's executor once completion
                    // settles, so a finished check never keeps receiving results.
                    completion.future.addListener(removal, controller.executor)
                    // The timeout is measured in milliseconds on the preferences executor. The
                    // listener still gets removed through the completion listener above, whether
                    // the check finishes or times out.
                    FutureAdapter.getFuture(TimeoutFuture(completion, preferences.executor, timeoutMillis, 1))
                } else CompletedFuture.EMPTY
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kinds 7 to 10 and the default, the capture SDK's permission results (results.ResultCallback; the analysis, help and voice fragments' view models j0, m0, w0, l0, r0 and their starts), in neither the tree nor a served package.
    override fun onPermissionResult(result: Any?) {
        // The result must be a non-null Boolean.
        val granted = result as Boolean
        when (kind) {
            7 -> (target as BarcodeAnalysisFragment).let { fragment ->
                if (granted) {
                    // Denied permission reports a Permission error. Granted permission without
                    // settings reports a SettingState error. Only granted permission with settings
                    // starts the fragment's work.
                    val settings = fragment.j0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        fragment.m0(settings, fragment.f0(), fragment.j0())
                    } else {
                        fragment.j0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                } else {
                    fragment.j0().j(fragment.U(), MiSnapWorkflowError.Permission)
                }
            }
            8 -> (target as DocumentAnalysisFragment).let { fragment ->
                if (granted) {
                    val settings = fragment.m0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        fragment.p0(
                            settings,
                            fragment.l0(),
                            fragment.m0()
                        )
                    } else {
                        fragment.m0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                } else {
                    fragment.m0().j(fragment.U(), MiSnapWorkflowError.Permission)
                }
            }
            9 -> (target as FaceAnalysisFragment).let { fragment ->
                if (granted) {
                    val settings = fragment.w0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        fragment.E0(
                            settings,
                            fragment.v0(),
                            fragment.w0()
                        )
                    } else {
                        fragment.w0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                } else {
                    fragment.w0().j(fragment.U(), MiSnapWorkflowError.Permission)
                }
            }
            10 -> (target as HelpFragment).let { fragment ->
                if (granted) {
                    val settings = fragment.l0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        fragment.n0()
                    } else {
                        fragment.l0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                } else {
                    fragment.l0().j(fragment.U(), MiSnapWorkflowError.Permission)
                }
            }
            else -> (target as VoiceProcessorFragment).let { fragment ->
                if (granted) {
                    // Here the second argument is always false.
                    val settings = fragment.r0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        fragment.A0(settings, false)
                    } else {
                        fragment.r0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                } else {
                    fragment.r0().j(fragment.U(), MiSnapWorkflowError.Permission)
                }
            }
        }
    }
    */

    /* Not compiled (README, rest heading, R8 kind classes): kind 0 and the image writer, CameraX's package-private image reader (androidx.camera.core.impl.r1_2, q1_2; com.dynatrace.agent.storage.db.e_2, PendingCapture, CallbackImpl, CaptureResult2, reprocessing.ImageWriterBridge), in neither the tree nor a served package.
    override fun c(imageReader: r1_2) {
        when (kind) {
            0 -> (target as e_2).let { holder ->
                try {
                    // A null image and an IllegalStateException fail the pending capture with the
                    // same message and code 2. Only the exception case attaches a cause. With no
                    // pending capture, nothing is reported.
                    val proxy = imageReader.f()
                    if (proxy != null) {
                        holder.p(proxy)
                    } else {
                        (holder.b as PendingCapture?)?.let { callback ->
                            holder.s(
                                CallbackImpl(
                                    callback.requestId,
                                    CaptureResult2("Failed to acquire latest image", 2, null)
                                )
                            )
                        }
                    }
                } catch (e: IllegalStateException) {
                    (holder.b as PendingCapture?)?.let { callback ->
                        holder.s(
                            CallbackImpl(
                                callback.requestId,
                                CaptureResult2("Failed to acquire latest image", 2, e)
                            )
                        )
                    }
                }
            }
            else -> (target as ImageWriterBridge).let { holder ->
                synchronized(holder.lock) {
                    // The closed check and the queueing share the writer's lock, so an image is
                    // never queued after close. While closed, no image is taken from the reader.
                    if (!holder.closed) {
                        imageReader.t()?.let { image ->
                            image.image?.let {
                                // A timestamp of -1 means none has been set, so the image keeps
                                // its own timestamp unless a real override exists.
                                if (holder.overrideTimestamp && holder.timestamp != -1L) {
                                    it.timestamp = holder.timestamp
                                }
                                holder.imageWriter.queueInputImage(it)
                            }
                        }
                    }
                }
            }

        }
    }
    */

    override fun create(call: Call): EventListener = target as EventListener

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        // Inset type 1 selects the status bars.
        val statusBarInsets = insets.getInsets(1)
        val layout: View = target as ConstraintLayout
        val layoutParams = layout.layoutParams
        // Only margin-based layout params can carry the top margin. With any other params, the
        // status bar inset is ignored.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = statusBarInsets.top
            // Reassigning the params makes the view request a new layout with the changed margin.
            layout.layoutParams = layoutParams
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }

    /* Not compiled (README, rest heading, R8 kind classes): the completer kinds 1, 4, 17, 18, 24, 26, 27 and the default (concurrent.CompleterCallback, CompleterHolder, TaskDispatcher, DataJob, animation.ViewfinderController, surface.SettableResult, SurfaceProvider, camera2.CameraController, AePreCaptureTask, AlertEnabledChecker, P2PStatusEventHolder, tasks.DispatchRunnable, u0_2), in neither the tree nor a served package.
    override fun onFutureCompleted(completer: CompleterHolder): Any {
        return when (kind) {
            1 -> {
                val taskDispatcher = target as TaskDispatcher
                // The label records the uptime at the moment the job is scheduled, not when it
                // finishes.
                AbstractComponentBase.defaultExecutor().execute(DataJob(taskDispatcher, 8, completer))
                "$taskDispatcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            4 -> {
                val mViewfinderController = target as ViewfinderController
                mViewfinderController.nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            17 -> {
                val settableResult = target as SettableResult
                settableResult.completer = completer
                "SettableFuture hashCode: ${settableResult.hashCode()}"
            }
            18 -> {
                (target as SurfaceProvider).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
            24 -> {
                val controller = target as CameraController
                controller.executor.execute(DispatchRunnable(controller, 5, completer))
                "updateSessionConfigAsync"
            }
            26 -> {
                val thisInstance = target as AePreCaptureTask
                val threeAfx = thisInstance.cameraControl.focusMeteringControl
                threeAfx.triggerAePrecapture(completer)
                // The trigger flag is set only after the precapture request has been handed the
                // completer.
                thisInstance.state.isTriggered = true
                "AePreCapture"
            }
            27 -> {
                val enabledChecker = target as AlertEnabledChecker
                enabledChecker.controller.postCaptureHandler.complete()
                // The completer resolves right after the post-capture handler completes, so the
                // future is already done when this returns.
                completer.set(null)
                "invokePostCaptureFuture"
            }
            else -> {
                val statusHolder = P2PStatusEventHolder(completer, 0)
                (target as u0_2).b(statusHolder)
                "submitStillCapture"
            }
        }
    }
    */

    override fun run(result: TargetingResult) {
        (target as AccountSummaryActivity).let {
            // Properties are set only when targeting passes, and always before display so the
            // survey shown can read them.
            if (result.passed()) {
                Qualtrics.instance()
                    .properties
                    .setString(
                        "AuthId",
                        (ErrorLogger.get("USER_MODEL") as UserObject).userKey.authInternalId
                    )

                // Set the type of user device
                Qualtrics.instance().properties.setString("deviceType", "Android");
                Qualtrics.instance().properties.setString("screenLocation", "AccountActivity");
                Qualtrics.instance()
                    .properties
                    .setString(
                        "deviceId",
                        DeviceInfoProvider.getInstance()
                            .getDeviceUUID(it)
                    )
                Qualtrics.instance().display(it)
            }
        }
    }
}
