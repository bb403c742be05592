/*
 * Carries optional barcode capture options as a serializable value in which any field may be null.
 * A secondary constructor takes the numeric options and mode and presets the rest: focusThreshold
 * 0.65, torch false, autoCapture true, vibrate true, sound false, flash false, and label and
 * fallbackCount null. toString emits the JSON form.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The default Json instance skips properties equal to their defaults, so null fields are left out
 * of toString output. For example, an instance with only timeoutSeconds = 10 renders as
 * {"timeoutSeconds":10}.
 */
@Serializable
data class BarcodeWorkflowSettings(
    val timeoutSeconds: Int? = null,
    val confidenceThreshold: Float? = null,
    val focusThreshold: Float? = null,
    val torchEnabled: Boolean? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val cropWidth: Int? = null,
    val cropHeight: Int? = null,
    val frameCount: Int? = null,
    val retryLimit: Int? = null,
    val delayMillis: Int? = null,
    val dpi: Int? = null,
    val fallbackCount: Int? = null,
    val autoCapture: Boolean? = null,
    val label: String? = null,
    val mode: BarcodeFeedbackMode? = null,
    val vibrate: Boolean? = null,
    val sound: Boolean? = null,
    val scanCount: Int? = null,
    val flash: Boolean? = null,
    val maxResults: Int? = null
) {
    // Fills the focus threshold and the flags with preset values.
    constructor(
        timeoutSeconds: Int?,
        confidenceThreshold: Float?,
        minLength: Int?,
        maxLength: Int?,
        cropWidth: Int?,
        cropHeight: Int?,
        frameCount: Int?,
        retryLimit: Int?,
        delayMillis: Int?,
        dpi: Int?,
        mode: BarcodeFeedbackMode?,
        scanCount: Int?,
        maxResults: Int?
    ) : this(
        timeoutSeconds,
        confidenceThreshold,
        0.65f,
        false,
        minLength,
        maxLength,
        cropWidth,
        cropHeight,
        frameCount,
        retryLimit,
        delayMillis,
        dpi,
        null,
        true,
        null,
        mode,
        true,
        false,
        scanCount,
        false,
        maxResults
    )

    // Renders the settings as JSON.
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
