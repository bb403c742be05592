package app.dispatch

import app.actions.ClickRouter
import app.actions.VerifyCodeFragment
/*
import adapter.DialogCallback
*/
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
/*
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.s1_2
import androidx.fragment.app.e0_2
import androidx.lifecycle.l0_2
import camera2.CameraController
import camera2.CameraState
import camera2.OpenRetryTask
import cameracore.NavigationHelper
*/
import androidx.core.view.MenuHost as e0_2
import com.meltatec.client.android.sdk.core.Delay
/*
import com.meltatec.client.android.sdk.web.KeepAliveTimer
import com.meltatec.client.android.sdk.web.`KeepAliveTimer$createReconnectTask$1`
import com.dynatrace.agent.storage.db.e_2
*/
import com.lanlazo.misnap.core.MiSnapSettings
/*
import com.lanlazo.misnap.core.h0_2
import com.lanlazo.misnap.core.z1
*/
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import com.lanlazo.misnap.workflow.fragment.FaceAnalysisFragment
/*
import com.lanlazo.misnap.workflow.fragment.n1_2
import com.lanlazo.misnap.workflow.fragment.p1_2
import com.lanlazo.misnap.workflow.fragment.r1_2
import com.lanlazo.misnap.workflow.fragment.x1_2
import com.lanlazo.misnap.workflow.n0_2
import com.lanlazo.misnap.workflow.view.CountdownTimerView
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.tealium.library.t_2
import events.ContentEvent
*/
import futures.CancellableFuture
import app.imagecache.AdSpaceLoader
import org.greenrobot.eventbus.EventBus
/*
import processing.DayNameMap
import processing.OutputEdge
import processing.PreviewPipeline
import processing.ProcessingNode
import processors.CallbackExecutor
*/
import screenflash.FlashCallback
/*
import streaming.StreamPipeline
*/

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 */
class TaskRunner(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    /**
     * The task to run is chosen by kind, and target must be the type that each branch casts it to,
     * or the cast throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            /* Not compiled (README, rest heading, R8 kind classes): kind 0, the monitoring agent's capture holder (DialogHelper, CaptureHolder, com.dynatrace.agent.storage.db.e_2), needs classes in neither the tree nor a served package.
            0 -> {
                val holder = ((target as DialogHelper).storage as e_2).b as CaptureHolder?
                if (holder != null) {
                    val state = holder.state
                    t_2.e()
                    // The flag is set only once, and never after the state has finished. Running
                    // this again changes nothing.
                    if (!state.finished && !state.requested) {
                        state.requested = true
                    }
                }
            }
            */
            1 -> (target as e0_2).invalidateMenu()
            /* Not compiled (README, rest heading, R8 kind classes): kinds 2 and 3, androidx.activity's shrunk k_2 and m_2 (not public API), no public class does this.
            2 -> {
                val activityTask = target as androidx.activity.k_2
                val pending = activityTask.b
                // The runnable is cleared after it runs, so a later run of this task finds nothing
                // to do.
                if (pending != null) {
                    pending.run()
                    activityTask.b = null
                }
            }
            3 -> androidx.activity.m_2.a(target as androidx.activity.m_2)
            */
            /* Not compiled (README, rest heading, R8 kind classes): kinds 4 and 5, the camera's open retry and reset (camera2.CameraController, CameraState, OpenRetryTask, adapter.DialogCallback), needs classes in neither the tree nor a served package.
            4 -> {
                val retry = target as OpenRetryTask
                // The camera state is checked again here because it may have changed after this
                // retry was posted.
                if (retry.camera.state == CameraState.PENDING_OPEN) {
                    retry.camera.tryOpen(false)
                }
            }
            5 -> {
                val callback = target as DialogCallback
                // The reset happens only if the camera is still open when this task runs.
                if ((callback.camera as CameraController).state == CameraState.OPENED) {
                    (callback.camera as CameraController).resetCamera()
                }
            }
            */
            6 -> (target as CancellableFuture).cancel(true)
            /* Not compiled (README, rest heading, R8 kind classes): kind 7, ProcessLifecycleOwner's private pause/stop dispatcher (androidx.lifecycle.l0_2, p_2), no public class does this.
            7 -> {
                val dispatcher = target as l0_2
                val resumedCount = dispatcher.b
                val registry = dispatcher.f
                // ON_PAUSE is sent only when nothing is resumed, and it sets c. ON_STOP then also
                // needs c, so a stop is never sent before its pause.
                if (resumedCount == 0) {
                    dispatcher.c = true
                    registry.e(androidx.lifecycle.p_2.ON_PAUSE)
                }
                if (dispatcher.a == 0 && dispatcher.c) {
                    registry.e(androidx.lifecycle.p_2.ON_STOP)
                    dispatcher.d = true
                }
            }
            */
            8 -> (target as FlashCallback).run()
            /* Not compiled (README, rest heading, R8 kind classes): kind 9, CameraX's package-private g1_2.
            9 -> (target as g1_2).a()
            */
            10 -> {
                val fragment = target as VerifyCodeFragment
                fragment.binding.binding.accountCodeField.clearFocus()
                fragment.binding.binding.accountCodeField.requestFocus()
                // The input manager may be null, and then the keyboard is simply not shown.
                // Clearing focus first makes requestFocus count as a new focus change.
                val inputManager = fragment.requireActivity().getSystemService("input_method") as InputMethodManager?
                if (inputManager != null) {
                    // In InputMethodManager, 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY.
                    inputManager.toggleSoftInput(2, 1)
                }
            }
            /* Not compiled (README, rest heading, R8 kind classes): kinds 11 and 12, the fraud-telemetry SDK's delay and keep-alive timer (Delay.a, web.KeepAliveTimer), in neither the tree nor a served package.
            11 -> Delay.a(target as Delay)
            12 -> `KeepAliveTimer$createReconnectTask$1`.a(target as KeepAliveTimer)
            */
            /* Not compiled (README, rest heading, R8 kind classes): kinds 13 to 15, Material's private text-field end-icon and time-picker classes (textfield.c_2, i_2, timepicker.e_2).
            13 -> (target as com.google.android.material.textfield.c_2).t(true)
            14 -> {
                val textField = target as com.google.android.material.textfield.i_2
                val popupShowing = textField.h.isPopupShowing
                // The popup state is read once, so t and m get the same value.
                textField.t(popupShowing)
                textField.m = popupShowing
            }
            15 -> (target as com.google.android.material.timepicker.e_2).m()
            */
            /* Not compiled (README, rest heading, R8 kind classes): kind 16, the capture SDK's frame producer m_2, in neither the tree nor a served package.
            16 -> (target as com.lanlazo.misnap.camera.frameproducers.m_2).invoke()
            */
            /* Not compiled (README, rest heading, R8 kind classes): kinds 17 and 18, the capture SDK's failover navigation (NavigationHelper, x1_2, p1_2, r1_2, n0_2, n1_2, z1, h0_2), in neither the tree nor a served package.
            17 -> {
                val fragment = target as DocumentAnalysisFragment
                try {
                    fragment.Z0.b("SDCFO")
                    // If no NavController is found, the error is reported through k and there is
                    // no fallback. The fallback below runs only when navigate itself throws.
                    val navigationError = runCatching { NavigationHelper.findNavController(fragment) }.exceptionOrNull()
                    if (navigationError != null) {
                        fragment.m0().k(x1_2(Exception(navigationError), DocumentAnalysisFragment::class.java, fragment.hashCode(), p1_2.a))
                    } else {
                        NavigationHelper.findNavController(fragment).navigate(n0_2.navigateFailover)
                    }
                } catch (e: Exception) {
                    // Navigation failed: fall back to manual capture
                    val settings = fragment.m0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        settings.d.a.g = h0_2.MANUAL
                        fragment.m0().o(settings)
                        fragment.h0(settings)
                        // The counter goes up only when z1.h names this fragment or n1_2.
                        if (z1.h == DocumentAnalysisFragment::class.java.name || z1.h == n1_2::class.java.name) {
                            fragment.Z0.c().c++
                        }
                        fragment.i0(settings, fragment.l0(), fragment.m0())
                    } else {
                        // Without settings there is nothing to switch to manual, so a SettingState
                        // error is reported.
                        fragment.m0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                }
            }
            18 -> {
                val fragment = target as FaceAnalysisFragment
                try {
                    fragment.Z0.b("SFCFO")
                    // If no NavController is found, the error is reported through k. The manual
                    // fallback runs only when navigate throws.
                    val navigationError = runCatching { NavigationHelper.findNavController(fragment) }.exceptionOrNull()
                    if (navigationError != null) {
                        fragment.w0().k(x1_2(Exception(navigationError), FaceAnalysisFragment::class.java, fragment.hashCode(), r1_2.a))
                    } else {
                        NavigationHelper.findNavController(fragment).navigate(n0_2.navigateFailover)
                    }
                } catch (e: Exception) {
                    // Navigation failed: fall back to manual capture
                    val settings = fragment.w0().f.d() as MiSnapSettings?
                    if (settings != null) {
                        settings.d.b.b = MiSnapSettings.Analysis.Face.Trigger.MANUAL
                        fragment.w0().o(settings)
                        val manualButton = fragment.z0().f
                        manualButton.visibility = View.VISIBLE
                        // The manual trigger button is shown and wired only on this fallback path.
                        manualButton.setOnClickListener(ClickRouter(fragment, 3, manualButton))
                        if (z1.h == FaceAnalysisFragment::class.java.name || z1.h == n1_2::class.java.name) {
                            fragment.Z0.c().c++
                        }
                        fragment.h0(settings, fragment.v0(), fragment.w0())
                    } else {
                        fragment.w0().j(fragment.U(), MiSnapWorkflowError.SettingState)
                    }
                }
            }
            */
            /* Not compiled (README, rest heading, R8 kind classes): kinds 19 and 20, the capture SDK's CountdownTimerView (left out, capture heading) and MiSnapView (in neither the tree nor a served package).
            19 -> {
                val timerView = target as CountdownTimerView
                var label: CharSequence? = null
                // Once l reaches the end of i, label stays null and the text is cleared.
                if (timerView.l < timerView.i.size) {
                    label = timerView.i[timerView.l] as CharSequence?
                }
                timerView.setText(label)
                val animation: Animation? = timerView.animation
                if (animation != null) {
                    if (animation.duration == 0L) {
                        // A zero duration is filled in from the tick interval k. In REVERSE mode
                        // each leg gets half, so the forward and back legs fit in one tick. For
                        // example, k = 1000 gives 500.
                        animation.duration = if (animation.repeatMode == Animation.REVERSE) timerView.k.toLong() / 2 else timerView.k.toLong()
                    }
                    timerView.startAnimation(animation)
                }
                val text = timerView.text
                if (text != null) {
                    timerView.contentDescription = text
                }
                // With 3 labels, the runs show i[0], i[1], i[2], then empty text at l = 3. After
                // that l becomes -1 and no further tick is posted.
                if (timerView.l < timerView.i.size) {
                    timerView.l++
                    timerView.n.postDelayed(timerView.o, timerView.k.toLong())
                } else {
                    timerView.l = -1
                }
            }
            20 -> {
                val miSnapView = target as MiSnapView
                miSnapView.D.b("MVFAF")
                miSnapView.u.a(null)
            }
            */
            21 -> {
                // Lower values mean higher priority. This raises only the thread that runs target.
                android.os.Process.setThreadPriority(-16)
                (target as Runnable).run()
            }
            22 -> (target as Function0<*>).invoke()
            /* Not compiled (README, rest heading, R8 kind classes): kind 23, events.ContentEvent, in neither the tree nor a served package.
            23 -> EventBus.getDefault().postSticky(target as ContentEvent)
            */
            /* Not compiled (README, rest heading, R8 kind classes): kinds 24 to 28 and the default, the processing pipelines (processing.*, processors.CallbackExecutor, streaming.StreamPipeline, AdSpaceLoader's outputs), in neither the tree nor a served package.
            24 -> (target as ProcessingNode).close()
            25 -> {
                val pipeline = target as PreviewPipeline
                // The flag is set before releaseIfReady so that the release check sees the close
                // request.
                pipeline.closeRequested = true
                pipeline.releaseIfReady()
            }
            26 -> (target as s1_2).a()
            27 -> {
                val outputs = (target as CallbackExecutor).outputs as DayNameMap?
                if (outputs != null) {
                    for (edge in outputs.values) {
                        (edge as OutputEdge).close()
                    }
                }
            }
            28 -> {
                val pipeline = target as StreamPipeline
                // The flag is set before releaseIfReady so that the release check sees the close
                // request.
                pipeline.closeRequested = true
                pipeline.releaseIfReady()
            }
            else -> {
                val outputs = (target as AdSpaceLoader).outputs as DayNameMap?
                if (outputs != null) {
                    for (edge in outputs.values) {
                        (edge as OutputEdge).close()
                    }
                }
            }
            */
        }
    }
}
