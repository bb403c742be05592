package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.macAddress

// Model containing the device's MAC address
data class MACAddressModelEx(
    val macAddress: String
)
