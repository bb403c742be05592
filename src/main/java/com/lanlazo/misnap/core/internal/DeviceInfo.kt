package com.lanlazo.misnap.core.internal

import app.session.a_2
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
    override fun toString(): String = a_2.F(JsonConfigLambda.instance).c(DeviceInfo.serializer(), this)
}
