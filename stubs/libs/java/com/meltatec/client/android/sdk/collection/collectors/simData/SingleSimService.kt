// Stand-in for the fraud-telemetry SDK's single-SIM service (not in the tree): what SimDataCollector asks of it.
package com.meltatec.client.android.sdk.collection.collectors.simData

interface SingleSimService {
    fun collectSimDataModel(): SimDataModel?
}
