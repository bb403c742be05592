/*
 * Builds the voice processor screen's view binding from a root view. It looks up the children in a
 * fixed order and throws a NullPointerException naming the first required one that is missing.
 * Eleven found views go into the binding; seven guideline and layout views are only checked for
 * presence, and two upper-bound guidelines are looked up with no check.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R.id as Ids
import com.lanlazo.misnap.workflow.databinding.MisnapFragmentVoiceProcessorBinding
import com.lanlazo.misnap.workflow.view.ProgressTrackerView
import com.lanlazo.misnap.workflow.view.VisualizerView

class VoiceProcessorBinder : (View) -> MisnapFragmentVoiceProcessorBinding {
    override fun invoke(
        view: View,
    ): MisnapFragmentVoiceProcessorBinding {
        // The id being looked up is kept so the error names the first missing view.
        var id = Ids.captureGroup
        // The loop body runs once; break@missing jumps past the return to the throw.
        missing@ do {
            val captureGroup = view.findViewById<Group>(id) ?: break@missing
            // The root cast comes right after the first lookup. A root that has captureGroup but
            // is not a ConstraintLayout throws ClassCastException before any later view is
            // checked, while a missing captureGroup reaches the NullPointerException instead.
            view as ConstraintLayout
            id = Ids.centerContentUpperBound
            // Presence-only checks such as this guideline still stop binding when the view is
            // absent, though the view itself is discarded.
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.failoverGroup
            val failoverGroup = view.findViewById<Group>(id) ?: break@missing
            id = Ids.failoverLayout
            view.findViewById<LinearLayoutCompat>(id) ?: break@missing
            id = Ids.failoverTextView
            val failoverTextView = view.findViewById<MaterialTextView>(id) ?: break@missing
            id = Ids.guidelineBottomContent
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.guidelineEndContent
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.guidelineStartContent
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.guidelineTopContent
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.helpButton
            val helpButton = view.findViewById<AppCompatImageView>(id) ?: break@missing
            id = Ids.messageAboutPhraseTextView
            val messageAboutPhraseTextView = view.findViewById<TextView>(id) ?: break@missing
            id = Ids.needHelpButton
            val needHelpButton = view.findViewById<MaterialButton>(id) ?: break@missing
            id = Ids.phraseForPronouncingTextView
            val phraseForPronouncingTextView = view.findViewById<TextView>(id) ?: break@missing
            id = Ids.progressTrackerView
            val progressTrackerView = view.findViewById<ProgressTrackerView>(id) ?: break@missing
            id = Ids.progressTrackerViewLowerBound
            view.findViewById<Guideline>(id) ?: break@missing
            // Not required; looked up without a check.
            view.findViewById<Guideline>(Ids.progressTrackerViewUpperBound)
            id = Ids.skipButton
            val skipButton = view.findViewById<MaterialButton>(id) ?: break@missing
            // Not required; looked up without a check.
            view.findViewById<Guideline>(Ids.textUpperBound)
            id = Ids.tryAgainButton
            val tryAgainButton = view.findViewById<MaterialButton>(id) ?: break@missing
            id = Ids.visualizer
            val visualizer = view.findViewById<VisualizerView>(id) ?: break@missing
            // Reaching this return means every required id resolved; the arguments are positional,
            // so their order must match the binding's constructor parameters.
            return MisnapFragmentVoiceProcessorBinding(
                captureGroup,
                failoverGroup,
                failoverTextView,
                helpButton,
                messageAboutPhraseTextView,
                needHelpButton,
                phraseForPronouncingTextView,
                progressTrackerView,
                skipButton,
                tryAgainButton,
                visualizer,
            )
        } while (false)
        // For example, if all views up to helpButton exist but messageAboutPhraseTextView does
        // not, id holds messageAboutPhraseTextView and getResourceName puts its full resource name
        // in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
