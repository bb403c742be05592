/*
 * Starts barcode analysis when invoked, reading the fragment's view model and destination label at
 * call time rather than at construction, then forwarding the stored settings and result.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapFinalResult

public class BarcodeAnalysisStartAction(
    private val fragment: BarcodeAnalysisFragment,
    private val settings: MiSnapSettings,
    private val result: MiSnapFinalResult,
) : Function0<Unit> {
    public override fun invoke() {
        val viewModel: WorkflowViewModel = fragment.viewModel

        fragment.startAnalysis(viewModel, settings, fragment.getDestinationLabel(), result)
    }
}
