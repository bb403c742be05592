/*
 * Converts a CoreFlowIqaResults into the public DocumentIqasResult. toIqasResult delegates to a
 * private helper, which reads fourteen getters and passes their values positionally to the result
 * constructor. Because the arguments are positional, adding or reordering a metric means changing
 * the getter order here to match the constructor's parameter order. Otherwise, where the types
 * happen to match, values land in the wrong fields.
 */
package com.lanlazo.misnap.document;

import com.lanlazo.misnap.document.internal.CoreFlowIqaResults;

public final class DocumentIqasResultsKt {
    public static final MiSnapDocumentAnalyzer.Result.Processed.DocumentIqasResult toIqasResult(CoreFlowIqaResults coreFlowIqaResults) {
        return buildIqasResult(coreFlowIqaResults);
    }

    private static final MiSnapDocumentAnalyzer.Result.Processed.DocumentIqasResult buildIqasResult(CoreFlowIqaResults coreFlowIqaResults) {
        return new MiSnapDocumentAnalyzer.Result.Processed.DocumentIqasResult(coreFlowIqaResults.getBrightness(), coreFlowIqaResults.getSharpness(), coreFlowIqaResults.getFourCornerConfidence(), coreFlowIqaResults.getSkewAngle(), coreFlowIqaResults.getRotationAngle(), coreFlowIqaResults.getHorizontalFill(), coreFlowIqaResults.getPadding(), coreFlowIqaResults.getNoGlareConfidence(), coreFlowIqaResults.getSolidBackgroundConfidence(), coreFlowIqaResults.getContrastConfidence(), coreFlowIqaResults.getMrzConfidence(), coreFlowIqaResults.getFourCorners(), coreFlowIqaResults.getDocumentBoundingBox(), coreFlowIqaResults.getGlareBoundingBox());
    }
}
