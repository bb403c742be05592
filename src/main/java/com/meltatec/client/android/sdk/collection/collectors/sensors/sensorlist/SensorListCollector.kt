/*
 * Gathers the supported-sensor list from SensorService on demand and wraps it in a
 * SensorListModel, identified to the collection framework by its collector ID, config key and
 * friendly name.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist

import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

internal class SensorListCollector(private var sensorService: SensorService) : OnDemandCollector<SensorListModel>() {
    override fun runCollection(): SensorListModel {
        // Whatever the service returns, including an empty list, goes into the model unchanged.
        val sensorList = sensorService.getSupportedSensors()
        return SensorListModel(sensorList = sensorList)
    }

    override fun getCollectorID() = CollectorID.SensorList

    override fun getConfigKey() = ConfigKeys.isSensorList

    override fun getFriendlyName() = "sensor_list"
}
