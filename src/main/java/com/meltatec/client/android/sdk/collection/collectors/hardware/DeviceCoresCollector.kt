/*
 * On-demand collector that reads the processor core count from HardwareService each time it runs
 * and wraps it in a DeviceCoresModel, reporting the DeviceCores ID and the enableCoresFeature
 * config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.device.HardwareService

internal class DeviceCoresCollector(private val hardwareService: HardwareService) : OnDemandCollector<DeviceCoresModel>() {
    override fun runCollection(): DeviceCoresModel {
        return DeviceCoresModel(hardwareService.numberOfCores())
    }

    override fun getCollectorID(): CollectorID = CollectorID.DeviceCores
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableCoresFeature
    override fun getFriendlyName(): String = "cores"
}
