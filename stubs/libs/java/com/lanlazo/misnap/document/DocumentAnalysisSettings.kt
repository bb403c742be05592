/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its helpers that read a step's document settings, with
 * what the tree's CaptureSettingsHelper asks of them. The tree's DocumentAnalysisSettings2 carries no barcode or document
 * extraction and no classification option, so none is ever set: extraction is not required and classification is off.
 */
package com.lanlazo.misnap.document

import com.lanlazo.misnap.core.DocumentAnalysisSettings2
import com.lanlazo.misnap.core.Requirement

object DocumentAnalysisSettings {
    @JvmStatic
    fun getBarcodeExtractionRequirement(settings: DocumentAnalysisSettings2): Requirement = Requirement.NONE

    @JvmStatic
    fun getDocumentExtractionRequirement(settings: DocumentAnalysisSettings2): Requirement = Requirement.NONE

    @JvmStatic
    fun shouldEnableDocumentClassification(settings: DocumentAnalysisSettings2): Boolean = false
}
