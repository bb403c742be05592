/*
 * Turns one camera frame into a single document user action plus a list of pending actions.
 * analyze runs the document analyzer, collects the failed quality checks in priority order, drops
 * those the analyzer marked as skipped, and then applies the MRZ and enhanced-manual rules to
 * settle the main action. A failed analysis is thrown as AnalysisException rather than returned.
 * The analyzer is the only state kept between calls, and reset releases it.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import com.lanlazo.misnap.controller.DocumentAnalysisFailure
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.core.DocumentSettings
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.QualityCheck
import com.lanlazo.misnap.core.Requirement
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck

/**
 * Implementation of [FrameProcessor] for documents. This uses some logic to determine which errors are
 * prioritized.
 *
 */
class DocumentAnalysisController(
    applicationContext: Context,
    private val settings: DocumentSettings,
    license: String
) : FrameProcessor {
    /**
     * Created once per controller and used by every analyze call; reset releases this same
     * instance.
     */
    private val documentAnalyzer = MiSnapDocumentAnalyzer(applicationContext, settings, license)
    /**
     * Fixed to true, so the analyzer's IQA result is always passed on in DocumentResult.
     */
    private val includeIqas = true
    /**
     * See [FrameProcessor.reset]
     */
    override fun reset(): Unit = documentAnalyzer.release()

    /**
     * See [FrameProcessor.analyze]
     */
    override suspend fun analyze(frame: Frame): DocumentResult {

        val documentResult = documentAnalyzer.analyze(frame)
        when (documentResult) {
            is MiSnapDocumentAnalyzer.Result.Processed -> {
                // The order comes from the quality settings, and the first failing check in this
                // order becomes the main action.
                val sortedPriorityList = DocumentAnalysisSettings.getPrioritizedIqaChecks(settings.quality)
                // filterNot keeps the list order, so sortedFound is still highest priority first.
                val sortedFound = getFailedIqaChecks(sortedPriorityList, documentResult)

                var mainAction: UserAction
                var pendingActions: List<UserAction> = emptyList()

                if (sortedFound.isNotEmpty()) {
                    // For example, if sortedFound is [NO_GLARE, CLOSE_ENOUGH] and the analyzer
                    // skipped IS_WITHIN_MAX_GLARE, only CLOSE_ENOUGH remains and becomes the main
                    // action.
                    val nonEnhancedIadFoundErrors = getNonEnhancedIadFoundErrors(sortedFound, documentResult)

                    // If every failed check was skipped, the list is empty, NOT_FOUND is used and
                    // pendingActions is empty until the step below fills it.
                    mainAction = nonEnhancedIadFoundErrors.firstOrNull()?.toUserAction() ?: UserAction.Document.NOT_FOUND
                    pendingActions = nonEnhancedIadFoundErrors.map { it.toUserAction() }
                } else {
                    mainAction = UserAction.NONE
                }

                // A missing MRZ is reported only for MRZ document types with extraction REQUIRED,
                // and only when no quality check failed, so image problems are shown first.
                if (DocumentAnalysisSettings.requireDocType(settings.quality).isMrzDocument() &&
                    DocumentAnalysisSettings.getDocumentExtractionRequirement(settings) == Requirement.REQUIRED) {
                    if (documentResult.extraction?.mrz == null && mainAction == UserAction.NONE) {
                        mainAction = UserAction.Document.MRZ_NOT_FOUND
                    }
                }

                // Makes sure a non-NONE action, such as the NOT_FOUND fallback or MRZ_NOT_FOUND,
                // also appears in the pending list.
                if (mainAction != UserAction.NONE && pendingActions.isEmpty()) {
                    pendingActions = listOf(mainAction)
                }

                // When extraction is prioritized, a found MRZ overrides every quality failure and
                // clears the pending list; without an MRZ, a quality failure keeps its action and
                // only a clean frame becomes MRZ_NOT_FOUND.
                if (DocumentAnalysisSettings.shouldPrioritizeDocumentExtractionOverImageQuality(settings)) {
                    if (documentResult.extraction?.mrz != null) {
                        mainAction = UserAction.NONE
                    } else if (mainAction == UserAction.NONE) {
                        mainAction = UserAction.Document.MRZ_NOT_FOUND
                    }

                    if (mainAction == UserAction.NONE) {
                        pendingActions = emptyList()
                    }
                }

                // Give priority to the enhanced manual action if conditions are met
                mainAction = if ((mainAction == UserAction.NONE) &&
                    (DocumentAnalysisSettings.requireTrigger(settings) == CaptureMode.MANUAL) &&
                    (DocumentAnalysisSettings.shouldEnableEnhancedManual(settings))) {
                    UserAction.Document.PRESS_MANUAL_BUTTON
                } else {
                    mainAction
                }

                // Extraction is returned only when the extraction requirement is not NONE;
                // corners, glare corners and the license flag are passed through unchanged.
                return DocumentResult(
                    userAction = mainAction,
                    iqasResult = if (includeIqas) documentResult.documentIqasResult else null,
                    pendingFrames = pendingActions,
                    fourCorners = documentResult.fourCorners,
                    glareCorners = documentResult.glareCorners,
                    extraction = if (DocumentAnalysisSettings.getDocumentExtractionRequirement(settings) != Requirement.NONE) documentResult.extraction else null,
                    licenseExpired = documentResult.licenseExpired,
                )
            }
            is MiSnapDocumentAnalyzer.Result.Failure -> {
                // Callers of analyze must catch AnalysisException to handle analyzer failures.
                throw AnalysisException(DocumentAnalysisFailure(documentResult))
            }
        }
    }

    /**
     * Keeps a failed check unless the analyzer listed its matching check as skipped; only
     * sharpness, both brightness checks, glare and extraction confidence can be skipped this way,
     * and all other checks are kept. The input order is preserved.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun getNonEnhancedIadFoundErrors(
        sortedFound: List<QualityCheck>,
        documentResult: MiSnapDocumentAnalyzer.Result.Processed
    ): List<QualityCheck> {
        val errorsNotSkippedDueToEnhancedIad = ArrayList<QualityCheck>()
        for (qualityCheck in sortedFound) {
            val shouldAddCheck = when (qualityCheck) {
                QualityCheck.SHARP_ENOUGH -> documentResult.skippedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_SHARPNESS)
                QualityCheck.NOT_TOO_DARK -> documentResult.skippedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_BRIGHTNESS)
                QualityCheck.NOT_TOO_BRIGHT -> documentResult.skippedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_BRIGHTNESS)
                QualityCheck.NO_GLARE -> documentResult.skippedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_GLARE)
                QualityCheck.EXTRACTION_CONFIDENCE -> documentResult.skippedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)

                else -> false
            }

            if (!shouldAddCheck) {
                errorsNotSkippedDueToEnhancedIad.add(qualityCheck)
            }
        }
        return errorsNotSkippedDueToEnhancedIad
    }

    /**
     * A check fails when its matching analyzer check is missing from passedDocumentChecks; the
     * when has no else branch, so each QualityCheck value must be mapped here.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun getFailedIqaChecks(
        qualityCheckList: List<QualityCheck>,
        documentResult: MiSnapDocumentAnalyzer.Result.Processed
    ): List<QualityCheck> {
        return qualityCheckList.filterNot { qualityCheck ->
            when (qualityCheck) {
                QualityCheck.SHARP_ENOUGH -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_SHARPNESS)
                QualityCheck.NOT_TOO_DARK -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_BRIGHTNESS)
                QualityCheck.NOT_TOO_BRIGHT -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_BRIGHTNESS)
                QualityCheck.WITHIN_BOUNDS -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_PADDING)
                QualityCheck.CLOSE_ENOUGH -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_HORIZONTAL_FILL)
                // GOOD_ANGLE passes only when both the skew and the rotation checks passed; if
                // either one fails, the whole check fails.
                QualityCheck.GOOD_ANGLE -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_SKEW_ANGLE) &&
                        documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_ROTATION_ANGLE)
                QualityCheck.PLAIN_BACKGROUND -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_BUSY_BACKGROUND)
                QualityCheck.GOOD_CONTRAST -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_CONTRAST)
                QualityCheck.CORRECT_DOCUMENT -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_CORRECT_DOCUMENT)
                QualityCheck.NO_GLARE -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MAX_GLARE)
                QualityCheck.EXTRACTION_CONFIDENCE -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE)
                QualityCheck.FOUR_CORNER_CONFIDENCE -> documentResult.passedDocumentChecks.contains(DocumentCheck.IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE)
            }
        }
    }
}
