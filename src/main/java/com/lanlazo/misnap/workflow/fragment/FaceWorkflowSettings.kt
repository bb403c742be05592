/*
 * Holds face capture workflow settings as a kotlinx-serializable data class whose fields are all
 * nullable and default to null, so a JSON object with missing keys decodes with those fields left
 * null. The secondary constructor takes a subset of fields and fills every other one with a fixed
 * value, and toString emits the JSON form through the generated serializer.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Fixed values from the secondary constructor: threshold 0.7, enabled true, maxImageSize 20000,
 * frameDelayMs 3000, showGuide true, retryCount 0, sharpnessMin 0, autoCapture true, debugMode
 * false, showHelp and showSkip true, allowManual false, with marginRight and language left null.
 */
@Serializable
data class FaceWorkflowSettings(
    val maxAttempts: Int? = null,
    val threshold: Float? = null,
    val enabled: Boolean? = null,
    val timeoutMs: Int? = null,
    val maxImageSize: Int? = null,
    val minImageSize: Int? = null,
    val width: Int? = null,
    val frameDelayMs: Int? = null,
    val height: Int? = null,
    val showGuide: Boolean? = null,
    val retryCount: Int? = null,
    val flashEnabled: Boolean? = null,
    val brightnessMin: Int? = null,
    val brightnessMax: Int? = null,
    val sharpnessMin: Int? = null,
    val sharpnessMax: Int? = null,
    val glareMin: Int? = null,
    val glareMax: Int? = null,
    val marginLeft: Int? = null,
    val marginTop: Int? = null,
    val marginRight: Int? = null,
    val autoCapture: Boolean? = null,
    val language: String? = null,
    val debugMode: Boolean? = null,
    val mode: FaceFeedbackMode? = null,
    val showHelp: Boolean? = null,
    val showSkip: Boolean? = null,
    val trigger: LumaLevel? = null,
    val allowManual: Boolean? = null,
    val timeoutSeconds: Int? = null
) {
    // Takes the configurable settings and fills the rest with fixed values
    constructor(
        maxAttempts: Int?,
        timeoutMs: Int?,
        minImageSize: Int?,
        width: Int?,
        height: Int?,
        flashEnabled: Boolean?,
        brightnessMin: Int?,
        brightnessMax: Int?,
        sharpnessMax: Int?,
        glareMin: Int?,
        glareMax: Int?,
        marginLeft: Int?,
        marginTop: Int?,
        mode: FaceFeedbackMode?,
        trigger: LumaLevel?,
        timeoutSeconds: Int?
    ) : this(
        maxAttempts,
        0.7F,
        true,
        timeoutMs,
        20000,
        minImageSize,
        width,
        3000,
        height,
        true,
        0,
        flashEnabled,
        brightnessMin,
        brightnessMax,
        0,
        sharpnessMax,
        glareMin,
        glareMax,
        marginLeft,
        marginTop,
        null,
        true,
        null,
        false,
        mode,
        true,
        true,
        trigger,
        false,
        timeoutSeconds
    )

    // Renders the settings as JSON
    override fun toString(): String = Json.encodeToString(serializer(), this)

    /**
     * The serialization plugin attaches serializer() to this companion, which is what toString
     * calls.
     */
    companion object
}
