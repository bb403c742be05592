// Stand-in for the fraud-telemetry SDK's external SIM data model (not in the tree): one SIM as a host app reports it.
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData

data class SimDataModelEx(
    val carrierName: String?,
    val isoCountryCode: String?,
    val mobileCountryCode: String?,
    val mobileNetworkCode: String?
)
