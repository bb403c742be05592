package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lanlazo.misnap.workflow.R
import com.lanlazo.misnap.workflow.databinding.MisnapFragmentFaceAnalysisBinding
import app.binding.ProgressIndicatorBinding
import com.lanlazo.misnap.workflow.view.CountdownTimerView
import com.lanlazo.misnap.workflow.view.GuideView
import com.lanlazo.misnap.workflow.view.HintView
import com.lanlazo.misnap.workflow.view.MiSnapView
import com.lanlazo.misnap.workflow.view.RecordingIconView
import com.lanlazo.misnap.workflow.view.SuccessView
import com.lanlazo.misnap.workflow.view.TorchView

/**
 * Binds data in provided View to a [MisnapFragmentFaceAnalysisBinding], as implemented by a compatible layout xml file.
 */
object FaceAnalysisBinder : Function1<View, MisnapFragmentFaceAnalysisBinding> {
    /**
     * Invokes the function on the given [View] to get a compatible [MisnapFragmentFaceAnalysisBinding].
     *
     * @param p1 The [View] the [MisnapFragmentFaceAnalysisBinding] is to bind to.
     * @return The [MisnapFragmentFaceAnalysisBinding] that can bind to the supplied [View].
     * @throws NullPointerException If one of the [View]s this class expects is missing from the given [View].
     */
    override fun invoke(p1: View): MisnapFragmentFaceAnalysisBinding {
        // Looks up a view the layout must contain, failing with its resource name when missing
        fun <T : View> requireView(id: Int): T = p1.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))

        // Views not kept in the binding are still looked up, so a layout lacking them fails here
        // instead of later.
        requireView<LinearLayout>(R.id.buttonsPanel)
        val cancelButton: AppCompatImageView = requireView(R.id.cancelButton)
        val countdownTimerView: CountdownTimerView = requireView(R.id.countdownTimerView)
        val guideView: GuideView = requireView(R.id.guideView)
        // These guidelines are required too, even though the binding never stores them.
        requireView<Guideline>(R.id.guidelineEndManualTriggerProgressIndicator)
        requireView<Guideline>(R.id.guidelineHintMessage)
        requireView<Guideline>(R.id.guidelineStartManualTriggerProgressIndicator)
        val helpButton: AppCompatImageView = requireView(R.id.helpButton)
        val hintView: HintView = requireView(R.id.hintView)
        val manualButton: AppCompatImageView = requireView(R.id.manualButton)
        // The progress indicator is an included layout, so its root gets its own binding.
        val manualButtonProgressIndicatorLayout: ProgressIndicatorBinding =
            ProgressIndicatorBinding.bind(requireView<View>(R.id.manualButtonProgressIndicatorLayout))
        val misnapView: MiSnapView = requireView(R.id.misnapView)
        val recordingIconView: RecordingIconView = requireView(R.id.recordingIconView)
        val successView: SuccessView = requireView(R.id.successView)
        val torchView: TorchView = requireView(R.id.torchView)
        // A root that is not a ConstraintLayout throws ClassCastException here, not the
        // NullPointerException documented above.
        p1 as ConstraintLayout
        // Arguments are positional and must follow the binding constructor's parameter order.
        return MisnapFragmentFaceAnalysisBinding(
            cancelButton,
            countdownTimerView,
            guideView,
            helpButton,
            hintView,
            manualButton,
            manualButtonProgressIndicatorLayout,
            misnapView,
            recordingIconView,
            successView,
            torchView
        )
    }
}
