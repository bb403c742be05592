/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): its barcode, face, NFC-selection, NFC-reader, voice
 * and voice-phrase screens, which the app never starts (it runs single check-capture steps). The tree's lambdas that
 * read such a screen's current destination label take them, with what the tree's handlers call on them: the permission
 * launcher (ExecuteTask) and the face screen's shared view model (FaceAnalysisClickListener).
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

class NfcSelectionFragment : Fragment()

class NfcReaderFragment : Fragment()

class VoiceProcessorFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
}

class VoicePhraseSelectionFragment : Fragment()
