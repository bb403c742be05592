/*
 * Deferred action that, when invoked, starts capture on the document analysis fragment with that
 * fragment's view model and capture behavior, plus the settings and final-result callback given at
 * construction.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapFinalResult

class DocumentAnalysisStartAction(
    private val fragment: DocumentAnalysisFragment,
    private val settings: MiSnapSettings,
    private val workflowCallback: MiSnapFinalResult
) : () -> kotlin.Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.startCapture(
            viewModel, settings, fragment.captureBehavior(),
            workflowCallback
        )
    }
}
