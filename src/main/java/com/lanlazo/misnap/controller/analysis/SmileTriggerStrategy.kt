/*
 * Picks the face action for the smile trigger from whether each processed frame passes the
 * IS_SMILING check, remembering the previous frame's smile state. The previous and current states
 * choose a transition. That transition maps to asking the user to smile, asking them to stop
 * smiling, or no action. reset returns to UNDEFINED, the state held before the first frame.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

internal class SmileTriggerStrategy : FaceAnalysisListener {
    private var smileState = SmileState.UNDEFINED

    override fun analyze(frame: Frame, conclusion: MiSnapFaceAnalyzer.Result.Processed): UserAction {
        // For example, a smiling frame after a neutral one gives STARTED_SMILING and so
        // STOP_SMILE, while a neutral frame after a smiling one gives STOPPED_SMILING and so NONE.
        val transition =
            when (smileState) {
                SmileState.NEUTRAL -> {
                    when (smileStateOf(conclusion)) {
                        SmileState.NEUTRAL -> SmileTransition.TO_NEUTRAL
                        SmileState.SMILING -> SmileTransition.STARTED_SMILING
                        SmileState.UNDEFINED -> SmileTransition.TO_UNDEFINED
                    }
                }
                SmileState.SMILING -> {
                    when (smileStateOf(conclusion)) {
                        SmileState.NEUTRAL -> SmileTransition.STOPPED_SMILING
                        SmileState.SMILING -> SmileTransition.TO_SMILING
                        SmileState.UNDEFINED -> SmileTransition.TO_UNDEFINED
                    }
                }
                // From UNDEFINED, a first smiling frame counts as TO_SMILING rather than
                // STARTED_SMILING, but both map to STOP_SMILE.
                SmileState.UNDEFINED -> {
                    when (smileStateOf(conclusion)) {
                        SmileState.NEUTRAL -> SmileTransition.TO_NEUTRAL
                        SmileState.SMILING -> SmileTransition.TO_SMILING
                        SmileState.UNDEFINED -> SmileTransition.TO_UNDEFINED
                    }
                }
            }

        // smileStateOf yields only NEUTRAL or SMILING, so UNDEFINED is held only before the first
        // frame and after reset.
        smileState = smileStateOf(conclusion)

        return when (transition) {
            SmileTransition.TO_NEUTRAL -> UserAction.Face.SMILE
            SmileTransition.STARTED_SMILING, SmileTransition.TO_SMILING -> UserAction.Face.STOP_SMILE
            // In practice NONE comes back only when a neutral frame follows a smiling one.
            SmileTransition.STOPPED_SMILING, SmileTransition.TO_UNDEFINED -> UserAction.NONE
        }
    }

    override fun reset() {
        smileState = SmileState.UNDEFINED
    }

    companion object {
        private fun smileStateOf(processedStateChecks: MiSnapFaceAnalyzer.Result.Processed) =
            if (processedStateChecks.passedFaceChecks.contains(MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_SMILING)) SmileState.SMILING
            else SmileState.NEUTRAL
    }
}
