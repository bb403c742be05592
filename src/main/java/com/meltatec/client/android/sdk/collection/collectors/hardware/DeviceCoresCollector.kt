package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.device.HardwareService

internal class DeviceCoresCollector(private val hardwareService: HardwareService) : OnDemandCollector<DeviceCoresModel>() {
    override fun runCollection(): DeviceCoresModel {
        // The core count is passed through unchanged; no range check happens here, so zero or
        // negative values reach the model as reported.
        return DeviceCoresModel(hardwareService.numberOfCores())
    }

    override val collectorID: CollectorID = CollectorID.DeviceCores
    override val configKey: ConfigKeys = ConfigKeys.enableCoresFeature
    override val friendlyName: String = "cores"
}
