/*
 * Turns an inflated failover layout into a FailoverBinding, as a function object of type (View) ->
 * FailoverBinding. It looks up each required view in a fixed order and keeps the id of the lookup
 * in progress in `id`, so the first missing view can be named in the exception. Guidelines are
 * only checked for presence, and only five views are passed into the binding.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.FailoverBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R.id as Ids

/**
 * Binds the failover layout, failing when a required view is missing.
 */
object FailoverBindingFunction : (View) -> FailoverBinding {
    override fun invoke(view: View): FailoverBinding {
        // `id` is reassigned before every required lookup, so when a check fails it still holds
        // the id of the view that was missing.
        var id = Ids.autoButton
        val autoButton = view.findViewById<MaterialButton>(id)
        if (autoButton != null) {
            id = Ids.failoverHeader
            val failoverHeader = view.findViewById<FrameLayout>(id)
            if (failoverHeader != null) {
                id = Ids.failoverMessageRetry
                val failoverMessageRetry = view.findViewById<MaterialTextView>(id)
                if (failoverMessageRetry != null) {
                    id = Ids.failuresListContainer
                    val failuresListContainer = view.findViewById<LinearLayout>(id)
                    if (failuresListContainer != null) {
                        id = Ids.guidelineBottomContent
                        // Guideline lookups are presence checks only; the found views are not
                        // kept.
                        if (view.findViewById<Guideline>(id) != null) {
                            id = Ids.guidelineButtonsDivider
                            if (view.findViewById<Guideline>(id) != null) {
                                id = Ids.guidelineEndContent
                                if (view.findViewById<Guideline>(id) != null) {
                                    id = Ids.guidelineFooterTop
                                    if (view.findViewById<Guideline>(id) != null) {
                                        // These guidelines are optional and not checked
                                        view.findViewById<Guideline>(Ids.guidelineHeaderBottom)
                                        // A null result here does not stop binding, and `id` is
                                        // not updated for these two, so the error message never
                                        // names them.
                                        view.findViewById<Guideline>(Ids.guidelineMessageTop)
                                        id = Ids.guidelineStartContent
                                        if (view.findViewById<Guideline>(id) != null) {
                                            id = Ids.guidelineTopContent
                                            if (view.findViewById<Guideline>(id) != null) {
                                                id = Ids.manualButton
                                                val manualButton = view.findViewById<MaterialButton>(id)
                                                // If every view is found but the root is not a
                                                // ConstraintLayout, the cast below throws
                                                // ClassCastException rather than the
                                                // NullPointerException used for missing views.
                                                if (manualButton != null) {
                                                    // The root of the layout must be a ConstraintLayout
                                                    view as ConstraintLayout
                                                    return FailoverBinding(
                                                            autoButton,
                                                            failoverHeader,
                                                            failoverMessageRetry,
                                                            failuresListContainer,
                                                            manualButton
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. getResourceName gives the id in package:type/entry
        // form, so when only the manual button is missing the message ends in id/manualButton.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
