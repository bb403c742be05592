package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.os

// Model containing the device's OS
data class OSModelEx(
    val os : String
)
