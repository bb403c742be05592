package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.product

// Model containing the device's product
data class DeviceProductModelEx(
    val product : String,
)
