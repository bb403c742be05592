/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its helpers that read a step's document settings, with
 * what the tree's CaptureSettingsHelper asks of them. The tree's DocumentSettings carries no barcode or document
 * extraction and no classification option, so none is ever set: extraction is not required and classification is off.
 * Nor does it hold a redaction or enhanced-manual option: optional data is not redacted and enhanced manual is off. The
 * screen orientation is the settings' own (2 landscape, 1 portrait, as Android's Configuration counts them), or the
 * device's when they leave it to the device.
 */
package com.lanlazo.misnap.document

import com.lanlazo.misnap.core.DocumentSettings
import android.content.res.Configuration
import com.lanlazo.misnap.core.Requirement
import com.lanlazo.misnap.core.ScreenOrientation

object DocumentAnalysisSettings {
    @JvmStatic
    fun getBarcodeExtractionRequirement(settings: DocumentSettings): Requirement = Requirement.NONE

    @JvmStatic
    fun getDocumentExtractionRequirement(settings: DocumentSettings): Requirement = Requirement.NONE

    @JvmStatic
    fun shouldEnableDocumentClassification(settings: DocumentSettings): Boolean = false

    @JvmStatic
    fun shouldRedactOptionalData(settings: DocumentSettings): Boolean = false

    @JvmStatic
    fun shouldEnableEnhancedManual(settings: DocumentSettings): Boolean = false

    @JvmStatic
    fun getOrientation(settings: DocumentSettings, deviceOrientation: Int): Int = when (settings.orientation) {
        ScreenOrientation.LANDSCAPE -> Configuration.ORIENTATION_LANDSCAPE
        ScreenOrientation.PORTRAIT -> Configuration.ORIENTATION_PORTRAIT
        else -> deviceOrientation
    }
}
