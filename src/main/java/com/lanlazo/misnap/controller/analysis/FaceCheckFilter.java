package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.core.FaceCheck;
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the face checks a caller requires with the checks the face analyzer reported as passed.
 * isFaceCheckPassed maps one required FaceCheck to its analyzer check and tests whether that check
 * is in the list. filterFaceChecks runs that test over every requirement and keeps the ones that
 * fail.
 */
public abstract class FaceCheckFilter {
    public static final boolean isFaceCheckPassed(FaceCheck faceCheckType, List<? extends MiSnapFaceAnalyzer.Result.Processed.FaceCheck> checks) {
        MiSnapFaceAnalyzer.Result.Processed.FaceCheck faceCheck;
        // Each of the six FaceCheck cases maps to exactly one analyzer check. A FaceCheck value
        // with no case here throws NoWhenBranchMatchedException, and a null faceCheckType fails on
        // the switch.
        switch (faceCheckType) {
            case FACE_PRESENT:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_FOUND;
                break;
            case SINGLE_FACE:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_SINGLE_FACE_DETECTED;
                break;
            case GOOD_ANGLE:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MAX_ANGLE;
                break;
            case FACE_CLOSE_ENOUGH:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MIN_FILL;
                break;
            case FACE_WITHIN_BOUNDS:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_FACE_WITHIN_MIN_PADDING;
                break;
            case EYES_OPEN:
                faceCheck = MiSnapFaceAnalyzer.Result.Processed.FaceCheck.IS_WITH_EYES_OPEN;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // This tests membership only, so order and duplicates in checks don't matter, and an empty
        // list fails every requirement.
        return checks.contains(faceCheck);
    }

    /**
     * Example: required [FACE_PRESENT, EYES_OPEN] with passed [IS_FACE_FOUND] gives [EYES_OPEN].
     * The result keeps input order and duplicates, and is empty when every requirement passes or
     * faceChecks is empty.
     */
    public static final ArrayList<FaceCheck> filterFaceChecks(List<? extends FaceCheck> faceChecks, List<? extends MiSnapFaceAnalyzer.Result.Processed.FaceCheck> passedChecks) {
        ArrayList failedChecks = new ArrayList();

        for (FaceCheck it : faceChecks) {
            if (!FaceCheckFilter.isFaceCheckPassed(it, passedChecks)) {
                failedChecks.add(it);
            }
        }

        return failedChecks;
    }
}
