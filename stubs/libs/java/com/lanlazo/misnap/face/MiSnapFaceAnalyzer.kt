/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the result types of its face
 * analyser, as the tree's face controllers and filters read them. The analyser itself (native) is
 * not here; the app runs check-capture steps only.
 */
package com.lanlazo.misnap.face

class MiSnapFaceAnalyzer {
    sealed class Result {
        /** A frame the analyser processed, with the face checks it passed. */
        class Processed(val passedFaceChecks: List<FaceCheck>) : Result() {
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
    }
}
