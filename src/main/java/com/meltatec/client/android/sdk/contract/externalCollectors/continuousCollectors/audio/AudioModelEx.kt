/*
 * Holds one raw audio-state snapshot that AudioCollectorEx converts into a queued AudioModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.audio

import android.media.AudioDeviceInfo

/**
 * The device fields stay platform AudioDeviceInfo objects; the collector maps their type codes to
 * names.
 */
internal class AudioModelEx constructor(
        val timestamp: Long,
        val isSpeakerPhoneActive: Boolean,
        val currentlySelectedDevice: AudioDeviceInfo?,
        val connectedDevices: Array<AudioDeviceInfo>,
        val isMicrophoneMute: Boolean,
        val isMusicActive: Boolean,
        val ringerMode: Int
)
