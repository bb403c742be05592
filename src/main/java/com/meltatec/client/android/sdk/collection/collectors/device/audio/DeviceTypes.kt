package com.meltatec.client.android.sdk.collection.collectors.device.audio

import android.media.AudioDeviceInfo

/** The audio outputs reported by name. */
enum class DeviceTypes(val type: Int) {
    BUILTIN_EARPIECE(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
    BUILTIN_SPEAKER(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
    WIRED_HEADSET(AudioDeviceInfo.TYPE_WIRED_HEADSET),
    WIRED_HEADPHONES(AudioDeviceInfo.TYPE_WIRED_HEADPHONES),
    BLUETOOTH_SCO(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
    BLUETOOTH_A2DP(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP),
    USB_HEADSET(AudioDeviceInfo.TYPE_USB_HEADSET)
}
