/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): its barcode, face, NFC-selection and voice-phrase
 * screens, which the app never starts (it runs single check-capture steps). The tree's lambdas that
 * read such a screen's current destination label take them, with what the tree's handlers call on them: the permission
 * launcher (ExecuteTask), the face screen's shared view model (FaceAnalysisClickListener) and the
 * voice-phrase screen's view model and settings hand-back (VoicePhraseViewHolder).
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BarcodeAnalysisFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
}

class FaceAnalysisFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    fun viewModel(): WorkflowViewModel = ViewModelProvider(requireActivity())[WorkflowViewModel::class.java]
}

class NfcSelectionFragment : Fragment() {
    fun workflowViewModel(): WorkflowViewModel = ViewModelProvider(requireActivity())[WorkflowViewModel::class.java]

    /** Goes on to the chip read of the document's front side: the SDK's reader screens are not in this build. */
    fun navigateToFrontSide(viewModel: WorkflowViewModel) {
    }

    /** Goes on to the chip read of the document's back side (a European licence): not in this build either. */
    fun navigateToBackSide(viewModel: WorkflowViewModel) {
    }
}

class VoicePhraseSelectionFragment : Fragment() {
    val viewModel: WorkflowViewModel by lazy { ViewModelProvider(requireActivity())[WorkflowViewModel::class.java] }

    /** Hands the settings, with the phrase picked, back to the workflow. */
    fun submitSettings(viewModel: WorkflowViewModel) {
        viewModel.settingsLiveData.value?.let { viewModel.applySettings(it) }
    }
}
