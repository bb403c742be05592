/*
 * Records one face capture session as a serializable SessionInfo. Only totalDuration must be
 * given, and every other field defaults to null.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class FaceSessionInfo (
        val mode: String? = null,
        val smile: Boolean? = null,
        val deviceOrientation: String? = null,
        val warnings: List<String>? = null,
        val jpegQuality: Int? = null,
        val totalDuration: Long,
        val autoTries: Int? = null,
        val manualTries: Int? = null
): SessionInfo() {
    // Serialized, but kept out of equals, hashCode and toString
    val sessionType: String = "Face"

    /**
     * Secondary form that leaves out mode and warnings and passes null for both to the primary
     * constructor, keeping the other arguments in the same order.
     */
    constructor(
            smile: Boolean? = null,
            deviceOrientation: String? = null,
            jpegQuality: Int? = null,
            totalDuration: Long,
            autoTries: Int? = null,
            manualTries: Int? = null
    ): this(null,
            smile,
            deviceOrientation,
            null,
            jpegQuality,
            totalDuration,
            autoTries,
            manualTries)
}
