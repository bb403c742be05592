package com.lanlazo.misnap.controller.analysis

import android.content.Context
import com.lanlazo.misnap.barcode.MiSnapBarcodeDetector
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.Requirement
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import kotlinx.coroutines.coroutineScope

/**
 * The controller for the barcode capture flow.
 *
 * It runs document analysis together with barcode detection. If barcode extraction is required
 * and no barcode has been detected when the document analysis asks for no further action, then
 * the BarcodeResult provides a NOT_FOUND action to display to the user.
 */
internal class BarcodeController(
    context: Context,
    internal val settings: MiSnapSettings,
    license: String,
): FrameProcessor {

    /**
     * Document analysis reads the document settings, while extraction below reads the barcode
     * settings.
     */
    internal val documentAnalyzer = DocumentAnalysisController(
        context,
        settings.analysis.document,
        license
    )
    internal val extractionAnalyzer = ExtractionAnalyzer(
        context,
        settings.analysis.barcode,
        license
    )
    internal val barcodeDetector = MiSnapBarcodeDetector(license)

    internal var lastBarcodeDetection: BarcodeAnalysisResult? = null

    override suspend fun analyze(frame: Frame): ResultHolder {

        // analyze the document in the frame
        val documentResult: DocumentResult = coroutineScope {
            // The two coroutineScope blocks run one after the other: first the document, then the
            // barcode. The cast throws if the controller returns any other result type.
            documentAnalyzer.analyze(frame) as DocumentResult
        }
        // look for a barcode in the same frame
        coroutineScope {
            // This is replaced on every frame, so it always holds the current frame's detection.
            lastBarcodeDetection = extractionAnalyzer.analyze(frame, barcodeDetector)
        }

        // The barcode can only override the action when the document needs nothing more and
        // extraction is REQUIRED. Otherwise the document action passes through.
        val action = if (documentResult.result == UserAction.NONE && DocumentAnalysisSettings.getBarcodeExtractionRequirement(settings.analysis.document) == Requirement.REQUIRED) {
            // the document needs no further action but the required barcode has not been detected
            lastBarcodeDetection?.result?.let {
                // A barcode result of NONE keeps the document's NONE. A missing detection or a
                // missing result gives NOT_FOUND.
                if (it == UserAction.NONE) {
                    documentResult.result
                } else {
                    UserAction.Barcode.NOT_FOUND
                }
            } ?: UserAction.Barcode.NOT_FOUND

        } else {
            documentResult.result
        }

        return BarcodeResult(action, lastBarcodeDetection, documentResult)
    }

    override fun reset() {
        // The barcode detector is not reset here.
        documentAnalyzer.reset()
        extractionAnalyzer.reset()
    }
}
