/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its NFC reader screen, which the app never starts (it
 * runs single check-capture steps), with what the tree's handlers call on it. The chip reader itself is a device and is
 * not rebuilt: starting and stopping a read only moves the screen between its states.
 */
package com.lanlazo.misnap.workflow.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.nfc.MiSnapNfcReader

class NfcReaderFragment : Fragment() {
    /** The screen's views: the progress, the instruction, the message, the primary, help and skip buttons, the animation. */
    class Binding(val progressView: ProgressBar, val instructionView: TextView, val messageText: TextView,
                  val primaryButton: Button, val needHelp: Button, val skipButton: Button, val animationView: ImageView)

    private var views: Binding? = null

    fun binding(): Binding = views ?: Binding(ProgressBar(requireContext()), TextView(requireContext()),
        TextView(requireContext()), Button(requireContext()), Button(requireContext()),
        Button(requireContext()).apply { visibility = View.GONE }, ImageView(requireContext())).also { views = it }

    val binding: Binding get() = binding()

    val viewModel: WorkflowViewModel by lazy(NfcReaderViewModelLazy(this))

    fun viewModel(): WorkflowViewModel = viewModel

    val workflowViewModel: WorkflowViewModel get() = viewModel

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = NfcReaderLabelProvider(this)()

    /** The key of the screen's settings in the step's workflow parameters: its destination's label, null off a graph. */
    fun workflowSettingsKey(): String? = runCatching { findNavController().currentDestination?.label?.toString() }.getOrNull()

    /** Where the read stands. */
    var nfcState: NfcReadState = NfcReadState.SEARCHING

    /** How long the screen stays in [current] before moving on to [next]: at once, as no animation plays here. */
    fun getDelayFor(settings: MiSnapSettings, current: NfcReadState, next: NfcReadState): Long? = 0L

    fun scheduleAction(delayMillis: Int, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis.toLong())
    }

    fun startReading() {
        nfcState = NfcReadState.READING
        binding().progressView.visibility = View.VISIBLE
    }

    fun stopReading() {
        nfcState = NfcReadState.SEARCHING
        binding().progressView.visibility = View.GONE
    }

    /** A tap on the screen while it waits for a document; no reader listens for it here. */
    fun onTap(view: View) {}

    fun showError() {
        nfcState = NfcReadState.FAILURE
        binding().progressView.visibility = View.GONE
        binding().messageText.visibility = View.VISIBLE
    }

    fun handleError(error: MiSnapNfcReader.Error) {
        stopReading()
        showError()
    }

    fun handleEvent(event: MiSnapNfcReader.Event) {
        nfcState = NfcReadState.READING
    }

    fun finishFlow() {
        requireActivity().finish()
    }

    companion object
}
