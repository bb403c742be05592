/*
 * Kind 0 ends a temporary hint by clearing its flag and restoring the HintView's default text; any
 * other kind clears the scheduled and blocked flags, then calls updateHint.
 */
package com.lanlazo.misnap.workflow.view

class HintViewRunnable(private val hintView: HintView, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                hintView.temporaryTextShown = false
                hintView.text = hintView.defaultText
            }
            else -> {
                hintView.updateScheduled = false
                hintView.updateBlocked = false
                hintView.updateHint()
            }
        }
    }

}
