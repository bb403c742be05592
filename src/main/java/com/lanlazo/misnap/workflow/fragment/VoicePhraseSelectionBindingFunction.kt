/*
 * Turns an inflated voice phrase selection layout into a TextRecyclerBinding of its header text
 * and phrase list. Four content guidelines are checked for presence first and then discarded. `id`
 * tracks the lookup in progress, so the first missing view is named in the thrown exception.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextRecyclerBinding
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R.id as Ids

/**
 * Binds the voice phrase selection layout, failing when a required view is missing.
 */
object VoicePhraseSelectionBindingFunction : (View) -> TextRecyclerBinding {
    override fun invoke(view: View): TextRecyclerBinding {
        // Lookup order decides which view is reported: if both guidelineEndContent and header are
        // missing, the message names guidelineEndContent.
        var id = Ids.guidelineBottomContent
        if (view.findViewById<Guideline>(id) != null) {
            id = Ids.guidelineEndContent
            if (view.findViewById<Guideline>(id) != null) {
                id = Ids.guidelineStartContent
                if (view.findViewById<Guideline>(id) != null) {
                    id = Ids.guidelineTopContent
                    if (view.findViewById<Guideline>(id) != null) {
                        id = Ids.header
                        val header = view.findViewById<MaterialTextView>(id)
                        if (header != null) {
                            id = Ids.phraseList
                            val phraseList = view.findViewById<RecyclerView>(id)
                            if (phraseList != null) {
                                // The root of the layout must be a ConstraintLayout
                                view as ConstraintLayout
                                return TextRecyclerBinding(header, phraseList)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. If all views are present but the root is not a
        // ConstraintLayout, the cast throws ClassCastException instead.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
