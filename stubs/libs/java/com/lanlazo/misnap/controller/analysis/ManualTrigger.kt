// Stand-in for the capture SDK's ManualTrigger (a vendor's, not served): the face trigger of a manual step, which once the face has held still asks the user to press the capture button.
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

class ManualTrigger : FaceAnalysisListener {
    override fun analyze(frame: Frame, processed: MiSnapFaceAnalyzer.Result.Processed?): UserAction =
        UserAction.Face.PRESS_MANUAL_BUTTON

    override fun reset() {}
}
