package com.meltatec.client.android.sdk.collection.collectors.hardware

/** What the device is charging from. */
enum class PowerSource {
    BATTERY, AC, USB, WIRELESS
}
