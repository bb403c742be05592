/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its helper that reads a step's barcode settings, with
 * what the tree's barcode guide factory and detection step ask of it: the barcode type flags the step names (none
 * when unset).
 */
package com.lanlazo.misnap.barcode

import com.lanlazo.misnap.core.MiSnapSettings

object BarcodeAnalysisSettings {
    @JvmStatic
    fun getType(settings: MiSnapSettings.Analysis.Barcode): Int? = settings.type
}
