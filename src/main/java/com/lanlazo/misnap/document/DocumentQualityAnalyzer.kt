/*
 * Turns one frame's native quality measurements into a DocumentAnalysisResult that lists accepted
 * and discarded checks, the document corners, the glare box corners and the OCR data. analyze runs
 * a fixed chain of threshold checks against the values from settings.quality, then a check chosen
 * by document type. While the chain runs, each failing check writes its code and value into
 * failureDetails and each skipped check adds its code to skippedChecks. publishAndReset then turns
 * that per-frame state into a UXP entry, logs it only when it differs from the last entry logged,
 * and clears the state for the next frame.
 */
package com.lanlazo.misnap.document

import android.graphics.Point
import android.util.Size
import com.lanlazo.misnap.core.DocumentSettings
import com.lanlazo.misnap.core.ExtractedDataCorners
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.DocumentType
import com.lanlazo.misnap.core.UxpLogger
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck
import com.lanlazo.misnap.document.frame.FrameMetadata
import com.lanlazo.misnap.document.internal.BaseDocument
import com.lanlazo.misnap.document.internal.CoreFlowIqaResults
import com.lanlazo.misnap.document.internal.SpikeNormalizer
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Responsible for analyzing the document quality results gathered from Core native code.
 * Stores the results of the checks in the [DocumentAnalysisResult] object, which is returned
 * as the analysis result. This also includes publishing the UXP.
 */
internal class DocumentQualityAnalyzer(
    private val settings: DocumentSettings,
    private val spikeFilterEnabled: Boolean,
) {
    /**
     * Fixed at construction, so every frame is judged against the same document type and the same
     * per-type branch in checkByDocType.
     */
    private val docType = requireDocType(settings.quality)
    /**
     * Holds only the "Failed" and "Skipped" keys. It is kept and overwritten in place when a
     * frame's result matches previousUxp.
     */
    private var currentUxp = JSONObject()
    private var previousUxp = JSONObject()
    /**
     * Maps failure codes such as "DAIMP" to the measured value that failed. It is rebuilt empty
     * after every frame.
     */
    private var failureDetails = JSONObject()
    private var skippedChecks: MutableList<String> = mutableListOf()
    private val logger: UxpLogger = LoggerFactory.getLogger()
    /**
     * Both normalizers are created lazily from the minimum threshold and the constant 2. They are
     * built on first use, which happens only when the spike filter is on and native code did not
     * skip the value. The same instance is then reused for every later frame.
     */
    private val sharpnessNormalizer by lazy { SpikeNormalizer(getMinSharpness(settings.quality), 2) }
    private val noGlareNormalizer by lazy { SpikeNormalizer(getMinNoGlare(settings.quality), 2) }

    // Compares two UXP objects key by key
    private fun isSameResult(uxp1: JSONObject, uxp2: JSONObject): Boolean {
        var equal = true
        // Different key counts settle the answer without walking the keys.
        if (uxp1.length() != uxp2.length()) {
            return false
        }
        val iterator = uxp1.keys()
        while (iterator.hasNext()) {
            val k: String = iterator.next()
            // The has() test comes first because indexing a missing key on a JSONObject throws.
            if (!uxp2.has(k) || uxp1[k] != uxp2[k]) {
                equal = false
                break
            }
        }
        return equal
    }

    /**
     * Call order matters: the corner, padding, fill, skew and rotation checks must fill
     * acceptedChecks before checkBrightness reads it, and publishAndReset must run last so it sees
     * this frame's failures and skips.
     */
    fun analyze(
        coreFlowIqaResults: CoreFlowIqaResults,
        frameMetadata: FrameMetadata
    ): DocumentAnalysisResult {
        val acceptedChecks = mutableListOf<DocumentCheck>()
        // Checks skipped by native code or discarded as spikes
        val discardedChecks = mutableListOf<DocumentCheck>()
        val fourCorners = coreFlowIqaResults.fourCorners.toIntArrays()
        val glareBoundingBox = coreFlowIqaResults.glareBoundingBox.toIntArrays()
        // The native glare box gives two opposite corners, box[0] and box[1]. The other two
        // corners are built by swapping their coordinates. For example, box[0]=(10,50) and
        // box[1]=(90,20) give topLeft (10,20), topRight (90,20), bottomRight (90,50) and
        // bottomLeft (10,50).
        val glareCorners = arrayOfNulls<IntArray?>(4)
        glareCorners[0] = intArrayOf(glareBoundingBox[0][0], glareBoundingBox[1][1]) // topLeft
        glareCorners[1] = glareBoundingBox[1] // topRight
        glareCorners[2] = intArrayOf(glareBoundingBox[1][0], glareBoundingBox[0][1]) // bottomRight
        glareCorners[3] = glareBoundingBox[0] // bottomLeft
        val aspectRatio = computeAspectRatio(fourCorners)
        if (coreFlowIqaResults.fourCornerConfidence < 0) {
            coreFlowIqaResults.fourCornerConfidence
            docType.name
        }
        val fourCornerConfidencePassed =
            coreFlowIqaResults.fourCornerConfidence >= getCornerConfidence(settings.quality)
        val badAspectRatio = !isAspectRatioValid(docType, aspectRatio, frameMetadata.isAligned)
        // A single accepted check covers both corner confidence and aspect ratio, but a failure
        // records a separate code for each cause.
        if (fourCornerConfidencePassed && !badAspectRatio) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE)
        } else {
            if (!fourCornerConfidencePassed) {
                failureDetails.put("DAIFC", coreFlowIqaResults.fourCornerConfidence)
            }
            if (badAspectRatio) {
                failureDetails.put("DAIAR", aspectRatio)
            }
        }
        checkPadding(coreFlowIqaResults, acceptedChecks, frameMetadata.size)
        checkHorizontalFill(coreFlowIqaResults, acceptedChecks, frameMetadata.isAligned)
        checkSkewAngle(coreFlowIqaResults, acceptedChecks)
        checkRotationAngle(coreFlowIqaResults, acceptedChecks)
        checkBrightness(coreFlowIqaResults, acceptedChecks, discardedChecks)
        checkContrast(coreFlowIqaResults, acceptedChecks)
        checkBusyBackground(coreFlowIqaResults, acceptedChecks)
        checkSharpness(coreFlowIqaResults, acceptedChecks, discardedChecks)
        checkGlare(coreFlowIqaResults, acceptedChecks, discardedChecks)
        checkByDocType(coreFlowIqaResults, acceptedChecks, discardedChecks)
        publishAndReset()
        return DocumentAnalysisResult(
            acceptedChecks = acceptedChecks,
            discardedChecks = discardedChecks,
            corners = fourCorners,
            glareBoxCorners = glareCorners,
            mrz = coreFlowIqaResults.documentOcr.toMrz(docType),
            extractedDataCorners = coreFlowIqaResults.documentOcr.toExtendedMrzCorners()
        )
    }

    private fun checkPadding(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        size: Size
    ) {
        val cardHeight: Float = min(size.height, size.width).toFloat()
        // The padding setting is in thousandths of the frame's shorter side. For example, a
        // setting of 50 on a 1920x1080 frame needs 50 / 1000 * 1080 = 54.
        val minPadding = (getMinPadding(settings.quality) / COREFLOW_DIV * cardHeight).toInt()
        if (results.padding >= minPadding) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_PADDING)
        } else {
            failureDetails.put("DAIMP", results.padding)
        }
    }

    private fun checkHorizontalFill(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        isAligned: Boolean,
    ) {
        // The fill threshold depends on whether the frame is aligned, matching the way the aspect
        // ratio check switches its target.
        val minHorizontalFill = if (isAligned) {
            getMinHorizontalFillAligned(settings.quality)
        } else {
            getMinHorizontalFillUnaligned(settings.quality)
        }
        if (results.horizontalFill >= minHorizontalFill) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_HORIZONTAL_FILL)
        } else {
            failureDetails.put("DAIMF", results.horizontalFill)
        }
    }

    private fun checkSkewAngle(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>
    ) {
        if (results.skewAngle <= getMaxAngle(settings.quality)) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MAX_SKEW_ANGLE)
        } else {
            failureDetails.put("DAISA", results.skewAngle)
        }
    }

    private fun checkRotationAngle(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>
    ) {
        if (results.rotationAngle <= getMaxAngle(settings.quality)) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MAX_ROTATION_ANGLE)
        } else {
            failureDetails.put("DAIRA", results.rotationAngle)
        }
    }

    private fun checkBrightness(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        // Brightness is judged only when native code supplied a value and acceptedChecks, as built
        // so far, passes isFullyPassed. Otherwise both brightness checks are discarded and logged
        // as skipped. The minimum and maximum limits are tested separately, so one frame can fail
        // either bound or pass both.
        if (results.brightness != BRIGHTNESS_NATIVE_SKIP_CODE && acceptedChecks.isFullyPassed()) {
            if (results.brightness < getMaxBrightness(settings.quality)) {
                acceptedChecks.add(DocumentCheck.IS_WITHIN_MAX_BRIGHTNESS)
            } else {
                failureDetails.put("DAIXB", results.brightness)
            }
            if (results.brightness >= getMinBrightness(settings.quality)) {
                acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_BRIGHTNESS)
            } else {
                failureDetails.put("DAIMB", results.brightness)
            }
        } else {
            discardedChecks.add(DocumentCheck.IS_WITHIN_MAX_BRIGHTNESS)
            discardedChecks.add(DocumentCheck.IS_WITHIN_MIN_BRIGHTNESS)
            skippedChecks.add("DAIMB")
            skippedChecks.add("DAIXB")
        }
    }

    private fun checkContrast(results: CoreFlowIqaResults, acceptedChecks: MutableList<DocumentCheck>) {
        if (results.contrastConfidence >= getMinContrast(settings.quality)) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_CONTRAST)
        } else {
            failureDetails.put("DAICC", results.contrastConfidence)
        }
    }

    private fun checkSharpness(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        if (results.sharpness != SHARPNESS_NATIVE_SKIP_CODE) {
            val qualified = results.sharpness >= getMinSharpness(settings.quality)
            // With the spike filter on, a sharpness value that qualifies but is flagged as a spike
            // is treated as a normal failure and recorded under DAISC.
            val passed = if (spikeFilterEnabled) {
                qualified && !sharpnessNormalizer.isSpike(results.sharpness)
            } else qualified
            if (passed) {
                acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_SHARPNESS)
            } else {
                failureDetails.put("DAISC", results.sharpness)
            }
        } else {
            discardedChecks.add(DocumentCheck.IS_WITHIN_MIN_SHARPNESS)
            skippedChecks.add("DAISC")
        }
    }

    private fun checkGlare(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        if (results.noGlareConfidence != GLARE_NATIVE_SKIP_CODE) {
            val qualified = results.noGlareConfidence >= getMinNoGlare(settings.quality)
            val isSpike = if (spikeFilterEnabled) noGlareNormalizer.isSpike(results.noGlareConfidence) else false
            val passed = qualified && !isSpike
            // Unlike sharpness, a glare spike is neither accepted nor failed. It is discarded and
            // logged as skipped, whether or not the value met the threshold.
            if (isSpike) {
                discardedChecks.add(DocumentCheck.IS_WITHIN_MAX_GLARE)
                skippedChecks.add("DAIGC")
            } else if (passed) {
                acceptedChecks.add(DocumentCheck.IS_WITHIN_MAX_GLARE)
            } else {
                failureDetails.put("DAIGC", results.noGlareConfidence)
            }
        } else {
            discardedChecks.add(DocumentCheck.IS_WITHIN_MAX_GLARE)
            skippedChecks.add("DAIGC")
        }
    }

    private fun checkByDocType(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        // CHECK_BACK and CHECK_FRONT get their own rules, and every other document type falls
        // through to checkOtherSide.
        when (docType) {
            DocumentType.CHECK_BACK -> checkBackSide(results, acceptedChecks, discardedChecks)
            DocumentType.CHECK_FRONT -> checkFrontSide(results, acceptedChecks, discardedChecks)
            else -> checkOtherSide(results, acceptedChecks, discardedChecks)
        }
    }

    private fun checkBackSide(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        // In this branch the extraction-confidence check is accepted whenever native code reported
        // any MRZ confidence. The threshold comparison below affects only the correct-document
        // decision and the failure codes.
        if (results.mrzConfidence != MRZ_NATIVE_SKIP_CODE) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
        } else {
            discardedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
            skippedChecks.add("DAIMC")
        }

        val minMrzConfidence = results.mrzConfidence >= getMrzConfidence(settings.quality)

        // IS_CORRECT_DOCUMENT is added only when neither condition holds. DAIPM carries an empty
        // string because only the presence of the code matters.
        if (minMrzConfidence || results.documentOcr.hasCheckFields()) {
            if (minMrzConfidence) {
                failureDetails.put("DAIMC", results.mrzConfidence)
            }
            if (results.documentOcr.hasCheckFields()) {
                failureDetails.put("DAIPM", "")
            }
        } else {
            acceptedChecks.add(DocumentCheck.IS_CORRECT_DOCUMENT)
        }
    }

    private fun checkFrontSide(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        if (results.mrzConfidence != MRZ_NATIVE_SKIP_CODE) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
        } else {
            discardedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
            skippedChecks.add("DAIMC")
        }

        // A check front is accepted as the correct document only when at least one of account
        // number, check number or routing transit was read.
        if (results.documentOcr.hasCheckFields()) {
            acceptedChecks.add(DocumentCheck.IS_CORRECT_DOCUMENT)
        } else {
            failureDetails.put("DAIPM", "")
        }
    }

    private fun checkOtherSide(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>,
        discardedChecks: MutableList<DocumentCheck>
    ) {
        // Non-check documents are always accepted as the correct document here. Only types with
        // isMrzDocument can fail on MRZ confidence, so any other type with a reported confidence
        // passes extraction.
        acceptedChecks.add(DocumentCheck.IS_CORRECT_DOCUMENT)
        when {
            results.mrzConfidence == MRZ_NATIVE_SKIP_CODE -> {
                discardedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
                skippedChecks.add("DAIMC")
            }
            docType.isMrzDocument
                && results.mrzConfidence < getMrzConfidence(settings.quality) -> {
                failureDetails.put("DAIMC", results.mrzConfidence)
            }
            else -> {
                acceptedChecks.add(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
            }
        }
    }

    private fun checkBusyBackground(
        results: CoreFlowIqaResults,
        acceptedChecks: MutableList<DocumentCheck>
    ) {
        if (results.solidBackgroundConfidence >= getMinBusyBackground(settings.quality)) {
            acceptedChecks.add(DocumentCheck.IS_WITHIN_MAX_BUSY_BACKGROUND)
        } else {
            failureDetails.put("DAIBC", results.solidBackgroundConfidence)
        }
    }

    /**
     * Each side is the Euclidean distance between adjacent corners plus one, and the result is the
     * average of top and bottom divided by the average of right and left. For example, corners
     * (0,0), (99,0), (99,62) and (0,62) give (100+100)/2 divided by (63+63)/2, which is about
     * 1.587.
     */
    private fun computeAspectRatio(corners: Array<IntArray>): Double =
        (sqrt((abs(corners[1][0] - corners[0][0]).toDouble().pow(2) + abs(corners[1][1] - corners[0][1]).toDouble().pow(2))) + 1.0)
            .let { topWidth ->
                (sqrt((abs(corners[2][0] - corners[1][0]).toDouble().pow(2) + abs(corners[2][1] - corners[1][1]).toDouble().pow(2))) + 1.0)
                    .let { rightHeight ->
                        (sqrt((abs(corners[3][0] - corners[2][0]).toDouble().pow(2) + abs(corners[3][1] - corners[2][1]).toDouble().pow(2))) + 1.0)
                            .let { bottomWidth ->
                                (sqrt((abs(corners[3][0] - corners[0][0]).toDouble().pow(2) + abs(corners[3][1] - corners[0][1]).toDouble().pow(2))) + 1.0)
                                    .let { leftHeight ->
                                        topWidth.plus(bottomWidth).div(2.0).div((rightHeight.plus(leftHeight) / 2.0))
                                    }
                            }
                    }
            }

    /**
     * Publishes the UXP when it differs from the previously published one and resets the per-frame state.
     */
    private fun publishAndReset() {
        // Only the single highest-priority failure is logged, not every failure. "Skipped" joins
        // the codes with ", ", so the same skips in a different order count as a new result.
        currentUxp.put("Failed", extractFirstKnownKey(failureDetails).toString())
        currentUxp.put("Skipped", skippedChecks.joinToString())
        failureDetails = JSONObject()
        skippedChecks = mutableListOf()
        // Logging only on change keeps identical consecutive frames from flooding the logger.
        // After a log, a fresh object is created so previousUxp is not changed by later frames.
        if (!isSameResult(currentUxp, previousUxp)) {
            logger.log("FDCAF", currentUxp.toString())
            previousUxp = currentUxp
            currentUxp = JSONObject()
        }
    }

    private fun extractFirstKnownKey(jsonObject: JSONObject): JSONObject {
        return JSONObject().apply {
            // The order of this list sets the priority. For example, when both DAIMP and DAISC
            // failed, only DAIMP is reported. Codes not in the list are never reported, and no
            // failure gives an empty object.
            val key = listOf(
                "DAIFC",
                "DAIGC",
                "DAIMF",
                "DAIMP",
                "DAISA",
                "DAIRA",
                "DAISC",
                "DAICC",
                "DAIBC",
                "DAIXB",
                "DAIMB",
                "DAIAR",
                "DAIMC",
                "DAIPM"
            ).firstOrNull { jsonObject.has(it) }
            key?.let { firstKey ->
                put(
                    firstKey,
                    jsonObject[firstKey]
                )
            }
        }
    }

    /**
     * The result has the same length as the receiver, with each entry holding that point's x and
     * y.
     */
    private fun Array<Point>.toIntArrays() = Array(size) { IntArray(0) }
        .apply {
            forEachIndexed { index, _ ->
                set(index, IntArray(2))
            }
            this@toIntArrays.forEachIndexed { index, point ->
                set(index, intArrayOf(point.x, point.y))
            }
        }

    // Whether the document is a check with any of its fields read
    private fun BaseDocument.hasCheckFields(): Boolean =
        this is BaseDocument.Check && (accountNumber.isNotEmpty() || checkNumber.isNotEmpty() || routingTransit.isNotEmpty())

    /**
     * Returns null for any document that is not a BaseDocument.ExtendedMrz. Otherwise each group
     * of character corners is converted the same way as the document corners.
     */
    private fun BaseDocument.toExtendedMrzCorners(): ExtractedDataCorners? =
        if (this is BaseDocument.ExtendedMrz) {
            ExtractedDataCorners(
                optionalData1CharCorners.map { it.toIntArrays() }.toTypedArray()
            )
        } else null

    companion object {
        private const val COREFLOW_DIV = 1000f
        /**
         * Native code uses Int.MIN_VALUE to mark a measurement it did not compute. The checks
         * compare against it by equality before applying any threshold.
         */
        private const val BRIGHTNESS_NATIVE_SKIP_CODE = Int.MIN_VALUE
        private const val SHARPNESS_NATIVE_SKIP_CODE = Int.MIN_VALUE
        private const val GLARE_NATIVE_SKIP_CODE = Int.MIN_VALUE
        private const val MRZ_NATIVE_SKIP_CODE = Int.MIN_VALUE
        private const val CR80_ASPECT_MULT = 1.493
        /**
         * The reciprocal of the card ratio is the target when the frame is not aligned.
         */
        private const val CR80_ASPECT_DIV = 1 / 1.493
        private const val ID_ASPECT_RATIO_BOUNDS = 0.205

        /**
         * Only ID_FRONT and ID_BACK are bounded, and every other type passes. For example, aligned
         * with a ratio of 1.587 gives |1.493 - 1.587| = 0.094, within 0.205. Unaligned, the target
         * is about 0.670, so the same ratio fails.
         */
        @Suppress("MagicNumber")
        fun isAspectRatioValid(docType: DocumentType, aspectRatio: Double, isAligned: Boolean) =
            if (docType == DocumentType.ID_FRONT || docType == DocumentType.ID_BACK) {
                abs((if (isAligned) CR80_ASPECT_MULT else CR80_ASPECT_DIV) - aspectRatio) <= ID_ASPECT_RATIO_BOUNDS
            } else true
    }
}
