/*
 * Binds the barcode-analysis fragment layout by looking up each required child view by ID and
 * packing the results into a MisnapFragmentBarcodeAnalysisBinding. Lookups run in a fixed order
 * and stop at the first absent view, throwing a NullPointerException whose message carries that
 * view's resource name. The included progress-indicator layout is handed to its own binding rather
 * than kept as a bare view. The companion exposes one shared, stateless instance, so callers can
 * pass BINDER wherever a View-to-binding function is expected.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.ProgressIndicatorBinding
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R
import com.lanlazo.misnap.workflow.databinding.MisnapFragmentBarcodeAnalysisBinding
import com.lanlazo.misnap.workflow.view.GuideView
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.lanlazo.misnap.workflow.view.RecordingIconView
import com.lanlazo.misnap.workflow.view.SuccessView
import com.lanlazo.misnap.workflow.view.TorchView

public class BarcodeAnalysisBinder : Function1<
        View,
        MisnapFragmentBarcodeAnalysisBinding> {
    public override fun invoke(view: View): MisnapFragmentBarcodeAnalysisBinding {
        // Holds the ID of the view that failed lookup only long enough to build the exception
        // message; it is set just before each throw.
        var missingId: Int

        val barcodeLabel: MaterialTextView? = view.findViewById(R.id.barcodeLabel)

        if (barcodeLabel == null) {
            missingId = R.id.barcodeLabel
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // names the missing view instead of a bare number; only the first missing view is ever
            // reported.
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val buttonsPanel: LinearLayout? = view.findViewById(R.id.buttonsPanel)

        if (buttonsPanel == null) {
            missingId = R.id.buttonsPanel
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val cancelButton: AppCompatImageView? = view.findViewById(R.id.cancelButton)

        if (cancelButton == null) {
            missingId = R.id.cancelButton
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val guideView: GuideView? = view.findViewById(R.id.guideView)

        if (guideView == null) {
            missingId = R.id.guideView
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        // Both guidelines, like buttonsPanel above, must exist in the layout for binding to
        // succeed.
        val guidelineEnd: Guideline? = view.findViewById(R.id.guidelineEndManualTriggerProgressIndicator)

        if (guidelineEnd == null) {
            missingId = R.id.guidelineEndManualTriggerProgressIndicator
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val guidelineStart: Guideline? = view.findViewById(R.id.guidelineStartManualTriggerProgressIndicator)

        if (guidelineStart == null) {
            missingId = R.id.guidelineStartManualTriggerProgressIndicator
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val helpButton: AppCompatImageView? = view.findViewById(R.id.helpButton)

        if (helpButton == null) {
            missingId = R.id.helpButton
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val manualButton: AppCompatImageView? = view.findViewById(R.id.manualButton)

        if (manualButton == null) {
            missingId = R.id.manualButton
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        // included layout, bound through its own binding
        val progressIndicatorView: View? = view.findViewById(R.id.manualButtonProgressIndicatorLayout)

        if (progressIndicatorView == null) {
            missingId = R.id.manualButtonProgressIndicatorLayout
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        // The included layout's root goes to ProgressIndicatorBinding.bind, which resolves the
        // views inside it; that binding, not the view, is what the fragment binding receives.
        val progressIndicator: ProgressIndicatorBinding = ProgressIndicatorBinding.bind(progressIndicatorView)

        val misnapView: MiSnapView? = view.findViewById(R.id.misnapView)

        if (misnapView == null) {
            missingId = R.id.misnapView
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val recordingIconView: RecordingIconView? = view.findViewById(R.id.recordingIconView)

        if (recordingIconView == null) {
            missingId = R.id.recordingIconView
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val successView: SuccessView? = view.findViewById(R.id.successView)

        if (successView == null) {
            missingId = R.id.successView
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val torchView: TorchView? = view.findViewById(R.id.torchView)

        if (torchView == null) {
            missingId = R.id.torchView
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        // the root view must be a ConstraintLayout
        val root: ConstraintLayout = view as ConstraintLayout

        // Arguments are positional, so this order must match the
        // MisnapFragmentBarcodeAnalysisBinding constructor; swapping same-typed views such as the
        // three AppCompatImageView buttons would still compile but wire the wrong views.
        return MisnapFragmentBarcodeAnalysisBinding(barcodeLabel, cancelButton, guideView, helpButton, manualButton,
            progressIndicator, misnapView, recordingIconView, successView, torchView)
    }

    public companion object {
        /**
         * The binder keeps no state between calls, so one instance is reused; JvmField exposes it
         * to Java as a static field without a getter.
         */
        @JvmField
        public val BINDER: BarcodeAnalysisBinder = BarcodeAnalysisBinder()
    }
}
