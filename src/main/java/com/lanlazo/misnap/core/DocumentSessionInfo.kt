/*
 * Describes one document capture session as a serializable SessionInfo record. Every field except
 * totalDuration is optional and defaults to null. A shorter secondary constructor fills the fields
 * it omits with null.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class DocumentSessionInfo (
    val docType: String? = null,
    val classificationType: String? = null,
    val mrzExtracted: Boolean? = null,
    val optionalDataRedacted: Boolean? = null,
    val enhancedManual: Boolean? = null,
    val mode: String? = null,
    val fourCorners: Array<IntArray>? = null,
    val deviceOrientation: String? = null,
    val documentOrientation: String? = null,
    val warnings: List<String>? = null,
    val jpegQuality: Int? = null,
    val totalDuration: Long,
    val autoTries: Int? = null,
    val manualTries: Int? = null,
    val iqasRequired: Boolean? = null
): SessionInfo() {
    // Serialized, but kept out of equals, hashCode and toString
    val sessionType: String = "Document"

    /**
     * Shorter form for callers that know only the orientations, JPEG quality and try counts. It
     * passes null for classificationType, mrzExtracted, optionalDataRedacted, mode, fourCorners
     * and warnings, and leaves iqasRequired at its default of null.
     */
    constructor(
        docType: String? = null,
        enhancedManual: Boolean? = null,
        deviceOrientation: String? = null,
        documentOrientation: String? = null,
        jpegQuality: Int? = null,
        totalDuration: Long,
        autoTries: Int? = null,
        manualTries: Int? = null
    ): this(docType,
            null,
            null,
            null,
            enhancedManual,
            null,
            null,
            deviceOrientation,
            documentOrientation,
            null,
            jpegQuality,
            totalDuration,
            autoTries,
            manualTries)
}
