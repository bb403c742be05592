/*
 * Holds a SIM type with per-SIM models and serializes them for static collection under the
 * SimExtData field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

class MultiSimDataModel(
        val simType: SimType,
        val simDataList: List<SimDataModel> = mutableListOf()
) : StaticCollectionItem() {
    internal fun dataListToJsonArray(): JSONArray {
        val itemsJsonArray = JSONArray()
        simDataList.forEach {
            itemsJsonArray.put(it.toJSONArray())
        }
        return itemsJsonArray
    }

    override fun toJSONArray(): JSONArray {
        // The payload is the type value followed by one array of per-SIM arrays, so two SIMs give
        // [type, [sim1Array, sim2Array]].
        return buildStatic(CollectorID.SimExtData.staticFieldName, JSONArray().put(simType.value)
                .put(dataListToJsonArray()))
    }
}
