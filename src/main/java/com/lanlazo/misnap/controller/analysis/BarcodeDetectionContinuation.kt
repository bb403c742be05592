/*
 * Runs one frame's barcode step as a suspend function over a coroutine scope, reading and writing
 * lastBarcodeDetection on the shared BarcodeController. It stops early once the stored result is
 * UserAction.NONE. For one barcode type it lets the detector decide whether extraction runs, and
 * it stores the extraction result back on the controller.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.barcode.BarcodeAnalysisSettings
import com.lanlazo.misnap.barcode.MiSnapBarcodeDetector
import com.lanlazo.misnap.controller.BarcodeFailureWrapper
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import kotlinx.coroutines.CoroutineScope

internal class BarcodeDetectionContinuation(
    private val controller:BarcodeController,
    private val frame: Frame
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previousAction = controller.lastBarcodeDetection?.result
        // A stored result of NONE ends work for every later frame, while a null
        // lastBarcodeDetection lets analysis run.
        if (previousAction == UserAction.NONE)
            return

        val hasDetectedBarcode =
            // Only barcode type 64 runs the detector before extraction
            if (BarcodeAnalysisSettings.getType(controller.settings.analysis.barcode) == 64) {
                // A detector failure surfaces as a MotionStateException wrapping the failure, and
                // a processed result with isDetected false leaves lastBarcodeDetection unchanged.
                when (val result = controller.barcodeDetector.detect(frame)) {
                    is MiSnapBarcodeDetector.Result.Processed -> result.isDetected
                    is MiSnapBarcodeDetector.Result.Failure -> throw MotionStateException(BarcodeFailureWrapper(result))
                }
            }
            else
                true

        if (hasDetectedBarcode) {
            // The cast expects the extraction analyzer to return a BarcodeAnalysisResult, and any
            // other type throws ClassCastException.
            val result = controller.extractionAnalyzer.analyze(frame) as BarcodeAnalysisResult
            controller.lastBarcodeDetection = result
        }
    }
}
