// Stand-in for the fraud-telemetry SDK's external multi-SIM model (not in the tree): the SIM type and each SIM.
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData

import com.meltatec.client.android.sdk.collection.collectors.simData.SimType
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx

data class MultiSimDataModelEx(val simType: SimType, val simDataList: List<SimDataModelEx>)
