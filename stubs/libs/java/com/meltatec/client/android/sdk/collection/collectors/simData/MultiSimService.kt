// Stand-in for the fraud-telemetry SDK's multi-SIM service (not in the tree): what MultiSimDataCollector asks of it.
package com.meltatec.client.android.sdk.collection.collectors.simData

interface MultiSimService {
    fun collectMultiSimDataModel(): MultiSimDataModel?
}
