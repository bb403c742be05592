/*
 * Serializable record of a barcode capture session, extending SessionInfo; only totalDuration is
 * required, the rest default to null.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeSessionInfo(
    val barcodeType: String? = null,
    val deviceOrientation: String? = null,
    val documentOrientation: String? = null,
    val jpegQuality: Int? = null,
    val totalDuration: Long,
    val autoTries: Int? = null,
    val manualTries: Int? = null
) : SessionInfo() {
    /**
     * Set in the class body, so callers cannot pass it and it is always "Barcode".
     */
    val sourceType: String? = "Barcode"
}
