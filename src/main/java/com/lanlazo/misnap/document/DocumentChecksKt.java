/*
 * Decides whether a document's list of checks counts as fully passed. isFullyPassed hands the list
 * to a private helper, which uses containsAll to require every check in a five-element array:
 * four-corner confidence, horizontal fill, padding, skew angle and rotation angle. Other entries
 * in the list, and their order, do not change the answer.
 */
package com.lanlazo.misnap.document;

import java.util.List;

import kotlin.collections.n_2;

public final class DocumentChecksKt {
    /**
     * Returns true if and only if the list contains all required checks.
     */
    public static final boolean isFullyPassed(List list) {
        return containsRequiredChecks(list);
    }

    private static final boolean containsRequiredChecks(List<? extends MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck> list) {
        return list.containsAll(n_2.P(new MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck[]{MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck.IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE, MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck.IS_WITHIN_MIN_HORIZONTAL_FILL, MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck.IS_WITHIN_MIN_PADDING, MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck.IS_WITHIN_MAX_SKEW_ANGLE, MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck.IS_WITHIN_MAX_ROTATION_ANGLE}));
    }
}
