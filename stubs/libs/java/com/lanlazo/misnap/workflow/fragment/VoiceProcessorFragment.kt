/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its voice screen, which the app never starts (it runs
 * single check-capture steps), with what the tree's handlers call on it. The voice processor is a recogniser and is not
 * rebuilt: a session is started, cancelled and restarted, and nothing is recorded.
 */
package com.lanlazo.misnap.workflow.fragment

import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.voice.MiSnapVoiceProcessor

class VoiceProcessorFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    val viewModel: WorkflowViewModel by lazy { ViewModelProvider(requireActivity())[WorkflowViewModel::class.java] }

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = VoiceProcessorTextGetter(this)()

    private var processor: MiSnapVoiceProcessor? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { processor?.cancel() }
    private val restart = Runnable { handlePrimaryClick(this) }

    /** The session running, if any. */
    fun voiceProcessor(): MiSnapVoiceProcessor? = processor

    /** A step of the session: no recogniser reports one here. */
    fun handleVoiceEvent(event: MiSnapVoiceProcessor.Event) {}

    /** The session is over. */
    fun handleResult(result: MiSnapVoiceProcessor.Result) {
        processor = null
    }

    fun handleDismissClick() {
        processor?.cancel()
        requireActivity().finish()
    }

    companion object {
        fun timeoutHandler(fragment: VoiceProcessorFragment): Handler = fragment.handler

        fun timeoutTask(fragment: VoiceProcessorFragment): Runnable = fragment.timeout

        fun restartTask(fragment: VoiceProcessorFragment): Runnable = fragment.restart

        fun workflowState(fragment: VoiceProcessorFragment): WorkflowViewModel = fragment.viewModel

        fun startVoiceProcessing(fragment: VoiceProcessorFragment, settings: MiSnapSettings, state: WorkflowViewModel,
                                 restart: Boolean) {
            fragment.processor = MiSnapVoiceProcessor()
        }

        /** Starts a session on the workflow's settings. */
        fun handlePrimaryClick(fragment: VoiceProcessorFragment) {
            fragment.viewModel.settingsLiveData.value?.let {
                startVoiceProcessing(fragment, it, workflowState(fragment), false)
            }
        }

        /** Cancels the session running. */
        fun handleSecondaryClick(fragment: VoiceProcessorFragment) {
            fragment.processor?.cancel()
        }
    }
}
