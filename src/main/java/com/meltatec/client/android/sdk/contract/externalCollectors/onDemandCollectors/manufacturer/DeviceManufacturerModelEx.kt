package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.manufacturer

// Model containing the manufacturer of the device
data class DeviceManufacturerModelEx(
    val manufacturer: String
)
