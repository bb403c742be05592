/*
 * Holds the supported-sensor strings and serializes them as a static collection item.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class SensorListModel(val sensorList: List<String>) : StaticCollectionItem() {
    /**
     * Wraps the strings in a JSONArray and builds it under the SensorList static field name.
     */
    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.SensorList.getStaticFieldName(), JSONArray(sensorList))
}
