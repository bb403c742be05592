/*
 * Runs a BarcodeController's document analyzer on one frame as a suspend function over a coroutine
 * scope, and the cast to DocumentResult throws if any other type comes back.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import kotlinx.coroutines.CoroutineScope

internal class DocumentDetectionContinuation(
    private val controller: BarcodeController,
    private val frame: Frame
) : suspend (CoroutineScope) -> DocumentResult {
    override suspend fun invoke(scope: CoroutineScope) = controller.documentAnalyzer.analyze(frame) as DocumentResult
}
