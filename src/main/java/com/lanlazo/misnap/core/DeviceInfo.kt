/*
 * Serializable device description whose five string fields are all required.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val manufacturer: String,
    val device: String,
    val model: String,
    val os: String,
    val id: String
)
