/*
 * Groups recorded voice bytes with their session data and an optional rts string.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.core.MiSnapMibiData

public data class VoiceRecording(
    public val voiceBytes: ByteArray,
    public val misnapMibiData: MiSnapMibiData,
    public val rts: String?,
)
