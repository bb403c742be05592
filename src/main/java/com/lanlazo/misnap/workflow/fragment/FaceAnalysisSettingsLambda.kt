/*
 * A no-argument callback that starts the face analysis fragment's session with the stored settings
 * and result callback.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapFinalResult

internal class FaceAnalysisSettingsLambda(private val fragment: FaceAnalysisFragment,
                                          private val settings: MiSnapSettings,
                                          private val callback: MiSnapFinalResult) : () -> Unit {
    /**
     * The workflow view model and capture view are fetched from the fragment at call time, not at
     * construction.
     */
    override fun invoke() {
        fragment.startSession(
                fragment.workflowViewModel(),
                settings,
                fragment.captureView(),
                callback)
    }
}
