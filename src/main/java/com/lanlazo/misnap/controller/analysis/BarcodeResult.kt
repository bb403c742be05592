/*
 * Carries the chosen action with the frame's optional barcode detection and its document analysis
 * result.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.UserAction

internal class BarcodeResult(
    userAction: UserAction,
    val barcodeDetection: BarcodeAnalysisResult?,
    val frameResult: DocumentResult,
) : ResultHolder(userAction)
