package com.lanlazo.misnap.core.internal

import kotlinx.serialization.json.Json
import kotlinx.serialization.Serializable

/**
 * Renaming any property, including inside Signals, changes the keys that toString outputs.
 */
@Serializable
internal data class DeviceInfo(
    val deviceId: String,
    val timestamp: Long,
    val signals: Signals,
) {
    // Rendered as JSON rather than the default data class text
    override fun toString(): String = Json(builderAction = JsonConfigLambda.instance).encodeToString(DeviceInfo.serializer(), this)
}
