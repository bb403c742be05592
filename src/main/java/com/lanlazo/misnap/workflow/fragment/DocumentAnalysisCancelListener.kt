/*
 * When the analysis dialog is cancelled, this removes the pending timeout callback first and then
 * halts the capture view, logging the event and releasing its frame.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.DialogInterface

internal class DocumentAnalysisCancelListener(private val fragment: DocumentAnalysisFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        fragment.analysisTimer.removeCallbacks(fragment.timeoutCallback)
        // Stop the view's analysis and release the frame it still holds
        val miSnapView = fragment
            .binding()
            .miSnapView
        miSnapView.eventLog.add("MVRFA")
        miSnapView.isStopped = true
        miSnapView.currentFrame?.close()
        // Nulling after close means the field no longer points at a closed frame.
        miSnapView.currentFrame = null
    }
}
