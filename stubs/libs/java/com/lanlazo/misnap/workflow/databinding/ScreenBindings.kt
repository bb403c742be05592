/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the view bindings of its face, barcode and voice screens,
 * as the tree's FaceAnalysisBinder, BarcodeAnalysisBinder and VoiceProcessorBinder build them from the screens' layouts.
 */
package com.lanlazo.misnap.workflow.databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import app.binding.ProgressIndicatorBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.view.CountdownTimerView
import com.lanlazo.misnap.workflow.view.GuideView
import com.lanlazo.misnap.workflow.view.HintView
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.lanlazo.misnap.workflow.view.ProgressTrackerView
import com.lanlazo.misnap.workflow.view.RecordingIconView
import com.lanlazo.misnap.workflow.view.SuccessView
import com.lanlazo.misnap.workflow.view.TorchView
import com.lanlazo.misnap.workflow.view.VisualizerView

class MisnapFragmentFaceAnalysisBinding(
    val cancelButton: AppCompatImageView,
    val countdownTimerView: CountdownTimerView,
    val guideView: GuideView,
    val helpButton: AppCompatImageView,
    val hintView: HintView,
    val manualButton: AppCompatImageView,
    val manualButtonProgressIndicatorLayout: ProgressIndicatorBinding,
    val misnapView: MiSnapView,
    val recordingIconView: RecordingIconView,
    val successView: SuccessView,
    val torchView: TorchView,
)

class MisnapFragmentBarcodeAnalysisBinding(
    val barcodeLabel: MaterialTextView,
    val cancelButton: AppCompatImageView,
    val guideView: GuideView,
    val helpButton: AppCompatImageView,
    val manualButton: AppCompatImageView,
    val manualButtonProgressIndicatorLayout: ProgressIndicatorBinding,
    val misnapView: MiSnapView,
    val recordingIconView: RecordingIconView,
    val successView: SuccessView,
    val torchView: TorchView,
)

class MisnapFragmentVoiceProcessorBinding(
    val captureGroup: Group,
    val failoverGroup: Group,
    val failoverTextView: MaterialTextView,
    val helpButton: AppCompatImageView,
    val messageAboutPhraseTextView: TextView,
    val needHelpButton: MaterialButton,
    val phraseForPronouncingTextView: TextView,
    val progressTrackerView: ProgressTrackerView,
    val skipButton: MaterialButton,
    val tryAgainButton: MaterialButton,
    val visualizer: VisualizerView,
)
