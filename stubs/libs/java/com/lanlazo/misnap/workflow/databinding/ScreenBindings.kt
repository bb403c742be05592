/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the view bindings of its face and barcode screens,
 * as the tree's FaceAnalysisBinder and BarcodeAnalysisBinder build them from the screens' layouts.
 */
package com.lanlazo.misnap.workflow.databinding

import androidx.appcompat.widget.AppCompatImageView
import app.binding.ProgressIndicatorBinding
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.view.CountdownTimerView
import com.lanlazo.misnap.workflow.view.GuideView
import com.lanlazo.misnap.workflow.view.HintView
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.lanlazo.misnap.workflow.view.RecordingIconView
import com.lanlazo.misnap.workflow.view.SuccessView
import com.lanlazo.misnap.workflow.view.TorchView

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
