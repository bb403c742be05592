/*
 * Serializable description of a microphone, with type, sample rate and encoding all optional.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class MicrophoneInfo(
    val type: String? = null,
    val sampleRate: Int? = null,
    val encoding: String? = null
)
