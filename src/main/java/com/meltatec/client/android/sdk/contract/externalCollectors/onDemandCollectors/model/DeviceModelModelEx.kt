package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model

// Model containing the  device model
data class DeviceModelModelEx(
    val model: String
)
