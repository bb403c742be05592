/*
 * Turns face checks into the user actions shown when those checks fail. filterFailedChecks and
 * hasPassedCheck compare the requested checks with the checks the face analyzer reported as
 * passed. toUserAction then turns each remaining failure into guidance for the user.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.FaceCheck
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

internal object FaceActions {

    /**
     * Each check maps to the prompt for its failure; for example, a failed EYES_OPEN gives
     * OPEN_EYES. The when has no else branch, so a new FaceCheck value must be handled here before
     * this compiles.
     */
    fun FaceCheck.toUserAction(): UserAction.Face {
        return when (this) {
            FaceCheck.FACE_PRESENT -> UserAction.Face.NOT_FOUND
            FaceCheck.SINGLE_FACE -> UserAction.Face.MULTIPLE_FACES
            FaceCheck.GOOD_ANGLE -> UserAction.Face.STRAIGHTEN
            FaceCheck.FACE_CLOSE_ENOUGH -> UserAction.Face.TOO_FAR
            FaceCheck.FACE_WITHIN_BOUNDS -> UserAction.Face.TOO_CLOSE
            FaceCheck.EYES_OPEN -> UserAction.Face.OPEN_EYES
        }
    }

    fun filterFailedChecks(
        checks: List<FaceCheck>,
        passedChecks: List<MiSnapFaceAnalyzer.Result.Processed.FaceCheck>
    ): List<FaceCheck> {
        // Keeps the requested order: checks [FACE_PRESENT, EYES_OPEN] with passed [IS_FACE_FOUND]
        // give [EYES_OPEN], and an empty passed list returns every check.
        return checks.filter { !hasPassedCheck(it, passedChecks) }
    }

    fun hasPassedCheck(
        check: FaceCheck,
        passedChecks: List<MiSnapFaceAnalyzer.Result.Processed.FaceCheck>
    ): Boolean {
        val mapped = when (check) {
            FaceCheck.FACE_PRESENT -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_FOUND
            FaceCheck.SINGLE_FACE -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_SINGLE_FACE_DETECTED
            FaceCheck.GOOD_ANGLE -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MAX_ANGLE
            FaceCheck.FACE_CLOSE_ENOUGH -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MIN_FILL
            FaceCheck.FACE_WITHIN_BOUNDS -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MIN_PADDING
            FaceCheck.EYES_OPEN -> MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_WITH_EYES_OPEN
        }

        return passedChecks.any { it == mapped }
    }
}
