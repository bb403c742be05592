/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its hint view, the text that tells the user what to do
 * during a session, with the state the tree's HintViewRunnable resets: a temporary text shown over the default one, and
 * a pending or blocked update.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

open class HintView(context: Context, attrs: AttributeSet? = null) : MaterialTextView(context, attrs) {
    var defaultText: CharSequence? = null
    var temporaryTextShown = false
    var updateScheduled = false
    var updateBlocked = false

    /** Shows the default text unless a temporary one is up. */
    fun updateHint() {
        if (!temporaryTextShown) text = defaultText
    }
}
