/*
 * Derives capture-mode predicates from MiSnapSettings by combining the flow type (useCase) with
 * the document analysis classification flag and the barcode and document extraction requirements.
 * The predicates are built on isBarcodeExtractionRequired. Requiring barcode extraction disables
 * classification and extraction-only mode, but it is a precondition for isIdWithoutExtraction.
 */
package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.FlowType;
import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.core.Requirement;
import com.lanlazo.misnap.document.DocumentAnalysisSettings;

public abstract class CaptureSettingsHelper {

    /**
     * Only ID front, ID back or passport flows qualify, and only with classification enabled and
     * no barcode requirement. For example, a passport flow that requires barcode extraction
     * returns false.
     */
    public static boolean shouldClassifyDocument(MiSnapSettings cameraSettings) {
        return DocumentAnalysisSettings.shouldEnableDocumentClassification(cameraSettings.analysis.document) &&
                (FlowType.ID_FRONT == cameraSettings.useCase || FlowType.ID_BACK == cameraSettings.useCase || FlowType.PASSPORT == cameraSettings.useCase) &&
                !isBarcodeExtractionRequired(cameraSettings);
    }

    /**
     * Passport flows never qualify here. Only ID front or back flows that need a barcode but have
     * a document extraction requirement of NONE do.
     */
    public static boolean isIdWithoutExtraction(MiSnapSettings cameraSettings) {
        return isBarcodeExtractionRequired(cameraSettings) &&
                (FlowType.ID_FRONT == cameraSettings.useCase || FlowType.ID_BACK == cameraSettings.useCase) &&
                DocumentAnalysisSettings.getDocumentExtractionRequirement(cameraSettings.analysis.document) == Requirement.NONE;
    }

    /**
     * BARCODE and FACE flows return false. Only these six flows count as document capture.
     */
    public static boolean isDocumentCapture(MiSnapSettings cameraSettings) {
        return FlowType.CHECK_FRONT == cameraSettings.useCase
                || FlowType.CHECK_BACK == cameraSettings.useCase
                || FlowType.ID_FRONT == cameraSettings.useCase
                || FlowType.ID_BACK == cameraSettings.useCase
                || FlowType.PASSPORT == cameraSettings.useCase
                || FlowType.GENERIC_DOCUMENT == cameraSettings.useCase;
    }

    /**
     * Example: ID_FRONT with document extraction not NONE, barcode NONE and classification off
     * gives true. Turning classification on gives false, so this never overlaps
     * shouldClassifyDocument.
     */
    public static boolean isDocumentExtractionOnly(MiSnapSettings cameraSettings) {
        return DocumentAnalysisSettings.getDocumentExtractionRequirement(cameraSettings.analysis.document) != Requirement.NONE &&
                (FlowType.ID_FRONT == cameraSettings.useCase || FlowType.ID_BACK == cameraSettings.useCase) &&
                !isBarcodeExtractionRequired(cameraSettings) &&
                !DocumentAnalysisSettings.shouldEnableDocumentClassification(cameraSettings.analysis.document);
    }


    /**
     * Any requirement other than NONE counts as required.
     */
    public static boolean isBarcodeExtractionRequired(MiSnapSettings cameraSettings) {
        return DocumentAnalysisSettings.getBarcodeExtractionRequirement(cameraSettings.analysis.document) != Requirement.NONE;
    }
}
