package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.deviceOrientation

/** How the device is held. */
enum class DeviceOrientationType {
    PORTRAIT, LANDSCAPE, UNKNOWN
}
