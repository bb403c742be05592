/*
 * Face trigger strategy for automatic capture: analyze always returns UserAction.NONE and reset
 * has no state to clear.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

/**
 * See also [FaceAnalysisListener]
 */
class AutoTriggerStrategy : FaceAnalysisListener {

    override fun analyze(frame: Frame, processed: MiSnapFaceAnalyzer.Result.Processed?): UserAction {
        return UserAction.NONE
    }

    override fun reset() {}
}
