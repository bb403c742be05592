/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its face analyser, as the tree's face controllers and
 * filters take it: made from a step's face settings and licence, analyze and release, and its results. The analyser
 * itself (native) is not rebuilt: no frame is analysed, each gives a Failure. The app runs check-capture steps only.
 */
package com.lanlazo.misnap.face

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.MiSnapSettings

class MiSnapFaceAnalyzer(val settings: MiSnapSettings.Analysis.Face, val license: String) {
    fun analyze(frame: Frame): Result = Result.Failure()

    fun release() {}

    sealed class Result {
        /** A frame the analyser processed, with the face checks it passed. */
        class Processed(
            val passedFaceChecks: List<FaceCheck>,
            val faceIqasResult: FaceIqasResult?,
            val faceBoundingBox: Array<IntArray>,
            val licenseExpired: Boolean,
        ) : Result() {
            enum class FaceCheck {
                IS_FACE_FOUND,
                IS_SINGLE_FACE_DETECTED,
                IS_FACE_WITHIN_MAX_ANGLE,
                IS_FACE_WITHIN_MIN_FILL,
                IS_FACE_WITHIN_MIN_PADDING,
                IS_WITH_EYES_OPEN,
                IS_SMILING
            }

            /** A processed frame's image-quality results. */
            class FaceIqasResult
        }

        /** A frame the analyser could not analyse. */
        class Failure : Result()
    }
}
