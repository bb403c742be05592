package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces

// Model containing the device's network interfaces
data class NetworkInterfacesModelEx(
    val networkInterfaces: List<NetworkInterfaceModelEx>
)
