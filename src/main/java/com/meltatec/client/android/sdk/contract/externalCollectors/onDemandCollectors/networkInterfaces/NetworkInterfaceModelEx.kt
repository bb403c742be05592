package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces

// Model containing the  Network Interface model
data class NetworkInterfaceModelEx(
                             val name: String,
                             val address : String

)
