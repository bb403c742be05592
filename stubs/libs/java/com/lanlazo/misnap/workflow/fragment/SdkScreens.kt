/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): its barcode, face, NFC-selection and voice-phrase
 * screens, which the app never starts (it runs single check-capture steps). The tree's lambdas that
 * read such a screen's current destination label take them, with what the tree's handlers call on them: the permission
 * launcher (RationaleDismissListener), the face screen's shared view model (FaceAnalysisClickListener) and the
 * voice-phrase screen's view model and settings hand-back (VoicePhraseViewHolder).
 * For the tree's barcode and face handlers (capscreens): the screens' shared view model and destination label, the
 * face screen's capture view, and the calls that start a barcode analysis or a face session and take the controller's
 * updates. The SDK's barcode and face analysers are native engines that are not rebuilt, so these start nothing.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.controller.CaptureController
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.view.MiSnapView

class BarcodeAnalysisFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    val viewModel: WorkflowViewModel by lazy(BarcodeAnalysisViewModelLazy(this))

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = BarcodeAnalysisTextProvider(this)()

    /** The current destination's label, read at each call (null off a navigation graph). */
    fun getDestinationLabel(): String? = BarcodeAnalysisTextProvider(this)()

    /** Starts the barcode analysis of the step: the SDK's native barcode analyser is not rebuilt, so nothing starts. */
    fun startAnalysis(viewModel: WorkflowViewModel, settings: MiSnapSettings, label: String?, result: MiSnapFinalResult) {}

    companion object {
        /** A barcode controller's update: none comes, as no analysis runs. */
        @JvmStatic
        fun onControllerResult(viewModel: WorkflowViewModel, fragment: BarcodeAnalysisFragment, result: CaptureController) {}
    }
}

class FaceAnalysisFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    fun viewModel(): WorkflowViewModel = ViewModelProvider(requireActivity())[WorkflowViewModel::class.java]

    fun workflowViewModel(): WorkflowViewModel = viewModel()

    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read at each call (null off a navigation graph). */
    fun destinationLabel(): String? = FaceAnalysisTextSupplier(this)()

    private var capture: MiSnapView? = null

    /** The view that shows the camera and would take the frames. */
    fun captureView(): MiSnapView = capture ?: MiSnapView(requireContext()).also { capture = it }

    /** Starts the face session of the step: the SDK's native face analyser is not rebuilt, so nothing starts. */
    fun startSession(viewModel: WorkflowViewModel, settings: MiSnapSettings, view: MiSnapView, result: MiSnapFinalResult) {}

    companion object {
        /** A face controller's update: none comes, as no session runs. */
        @JvmStatic
        fun onCaptureControllerChanged(viewModel: WorkflowViewModel, fragment: FaceAnalysisFragment, controller: CaptureController?) {}
    }
}

class NfcSelectionFragment : Fragment() {
    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy(NfcSelectionTextProvider(this))

    /** Leaving the selection for another destination: the SDK's chip-reader screens are not in this build. */
    fun onLeftDestination() {
    }

    fun workflowViewModel(): WorkflowViewModel = ViewModelProvider(requireActivity())[WorkflowViewModel::class.java]

    /** Goes on to the chip read of the document's front side: the SDK's reader screens are not in this build. */
    fun navigateToFrontSide(viewModel: WorkflowViewModel) {
    }

    /** Goes on to the chip read of the document's back side (a European licence): not in this build either. */
    fun navigateToBackSide(viewModel: WorkflowViewModel) {
    }

    companion object
}

class VoicePhraseSelectionFragment : Fragment() {
    /** The activity's orientation before the screen locked it, restored when it is left: this stand-in locks none. */
    var originalOrientation: Int? = null

    /** The screen's destination label, read once (null off a navigation graph). */
    val destinationLabelLazy: Lazy<String?> = lazy(VoicePhraseSelectionTextSupplier(this))

    val viewModel: WorkflowViewModel by lazy { ViewModelProvider(requireActivity())[WorkflowViewModel::class.java] }

    /** Hands the settings, with the phrase picked, back to the workflow. */
    fun submitSettings(viewModel: WorkflowViewModel) {
        viewModel.settingsLiveData.value?.let { viewModel.applySettings(it) }
    }

    companion object
}
