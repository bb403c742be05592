/*
 * Serializable OS and device description that DeviceInfo carries as its signals field.
 */
package com.lanlazo.misnap.core.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class Signals(
    val osVersion: String,
    val sdkLevel: Int,
    val timeZone: String,
    val device: String,
    val manufacturer: String,
    val model: String,
)
