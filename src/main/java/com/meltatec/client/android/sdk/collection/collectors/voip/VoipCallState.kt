package com.meltatec.client.android.sdk.collection.collectors.voip

import android.media.AudioManager

/** Whether a VoIP call is under way; modes other than these are UNSUPPORTED. */
enum class VoipCallState {
    IDLE, RINGING, IN_CALL, UNSUPPORTED;

    companion object {
        fun getMode(mode: Int): VoipCallState = when (mode) {
            AudioManager.MODE_NORMAL -> IDLE
            AudioManager.MODE_RINGTONE -> RINGING
            AudioManager.MODE_IN_COMMUNICATION, AudioManager.MODE_IN_CALL -> IN_CALL
            else -> UNSUPPORTED
        }
    }
}
