/*
 * Reads the product value from BuildInfo on demand and wraps it in a DeviceProductModel. The other
 * overrides tie this collector to its CollectorID, the config key that enables it and a readable
 * name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

class DeviceProductCollector(private val buildInfo: BuildInfo) : OnDemandCollector<DeviceProductModel>() {
    /**
     * BuildInfo is read again on every collection run, because nothing is kept between runs.
     */
    override fun runCollection(): DeviceProductModel =
            DeviceProductModel(buildInfo.product)


    override fun getCollectorID(): CollectorID = CollectorID.DeviceProduct

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDeviceProductFeature

    override fun getFriendlyName(): String = "device_product"
}
