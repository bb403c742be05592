/*
 * Binds the help screen layout by checking that the continue button, the frame layout, five
 * guidelines and the skip checkbox exist under the given view, then wrapping the button and
 * checkbox in a CheckBoxButtonBinding. A missing view fails at once with a NullPointerException
 * that names its resource, so a broken layout shows up on the first bind rather than later.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.CheckBoxButtonBinding
import com.lanlazo.misnap.workflow.R

class HelpScreenBindingFunction : (View) -> CheckBoxButtonBinding {

    override operator fun invoke(
        view: View,
    ): CheckBoxButtonBinding {
        val id_continueButton = view.findViewById<MaterialButton>(R.id.continueButton)
        if (id_continueButton == null) {
            // getResourceName gives the full package:id/name form, so the message says exactly
            // which view is absent.
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.continueButton)))
        }
        // The frame layout and guidelines are only checked for presence, and none of them is kept
        // in the binding.
        if (view.findViewById<FrameLayout>(R.id.frameLayout) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.frameLayout)))
        }
        if (view.findViewById<Guideline>(R.id.guidelineBottomContent) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.guidelineBottomContent)))
        }
        val id_guidelineButtonsDivider = view.findViewById<Guideline>(R.id.guidelineButtonsDivider)
        if (view.findViewById<Guideline>(R.id.guidelineEndContent) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.guidelineEndContent)))
        }
        if (view.findViewById<Guideline>(R.id.guidelineStartContent) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.guidelineStartContent)))
        }
        if (view.findViewById<Guideline>(R.id.guidelineTopButton) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.guidelineTopButton)))
        }
        if (view.findViewById<Guideline>(R.id.guidelineTopContent) == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.guidelineTopContent)))
        }
        val id_skipCheckBox = view.findViewById<MaterialCheckBox>(R.id.skipCheckBox)
        if (id_skipCheckBox == null) {
            throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(R.id.skipCheckBox)))
        }
        // the root view must be a ConstraintLayout
        view as ConstraintLayout
        return CheckBoxButtonBinding(id_continueButton, id_skipCheckBox)
    }

    companion object {
        /**
         * One shared instance is enough because the function keeps no fields.
         */
        @JvmField val BIND = HelpScreenBindingFunction()
    }
}
