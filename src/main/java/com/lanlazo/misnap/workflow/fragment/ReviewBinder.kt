package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R
import app.binding.ImageTextButtonBinding as MisnapFragmentReviewBinding
import kotlin.jvm.functions.Function1

/**
 * Binds data in provided View to a [MisnapFragmentReviewBinding], as implemented by a compatible layout xml file.
 */
object ReviewBinder : Function1<View, MisnapFragmentReviewBinding> {
    /**
     * Invokes the function on the given [View] to get a compatible [MisnapFragmentReviewBinding].
     *
     * @param p1 The [View] the [MisnapFragmentReviewBinding] is to bind to.
     * @return The [MisnapFragmentReviewBinding] that can bind to the supplied [View].
     * @throws NullPointerException If one of the [View]s this class expects is missing from the given [View].
     */
    override fun invoke(p1: View): MisnapFragmentReviewBinding {
        // Looks up a view the layout must contain, failing with its resource name when missing
        fun <T : View> requireView(id: Int): T = p1.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))

        // Required guidelines are checked but not stored, so a layout lacking them fails here.
        requireView<Guideline>(R.id.guidelineBottomContent)
        // Guidelines that only some layout variants contain
        p1.findViewById<Guideline>(R.id.guidelineBottomImageRow)
        p1.findViewById<Guideline>(R.id.guidelineDivider)
        p1.findViewById<Guideline>(R.id.guidelineEndButtonRetake)
        requireView<Guideline>(R.id.guidelineEndContent)
        p1.findViewById<Guideline>(R.id.guidelineFooterTop)
        p1.findViewById<Guideline>(R.id.guidelineStartButtonSatisfied)
        requireView<Guideline>(R.id.guidelineStartContent)
        requireView<Guideline>(R.id.guidelineTopContent)
        p1.findViewById<Guideline>(R.id.guidelineTopImageRow)
        // Only these four views are kept in the binding.
        val imagePreview: AppCompatImageView = requireView(R.id.imagePreview)
        val retakeButton: MaterialButton = requireView(R.id.retakeButton)
        val reviewText: MaterialTextView = requireView(R.id.reviewText)
        val satisfiedButton: MaterialButton = requireView(R.id.satisfiedButton)
        // A root that is not a ConstraintLayout throws ClassCastException here.
        p1 as ConstraintLayout
        // Arguments are positional and must follow the binding constructor's parameter order.
        return MisnapFragmentReviewBinding(
            imagePreview,
            retakeButton,
            reviewText,
            satisfiedButton
        )
    }
}
