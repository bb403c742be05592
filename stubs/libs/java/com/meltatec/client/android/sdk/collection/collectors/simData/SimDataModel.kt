// Stand-in for the fraud-telemetry SDK's SIM data model (not in the tree): one SIM's carrier, country and network codes.
package com.meltatec.client.android.sdk.collection.collectors.simData

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

class SimDataModel(
    val carrierName: String?,
    val isoCountryCode: String?,
    val mobileCountryCode: Int,
    val mobileNetworkCode: Int,
    val isRoaming: Boolean
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(
        CollectorID.SimData.staticFieldName,
        JSONArray().put(carrierName).put(isoCountryCode).put(mobileCountryCode).put(mobileNetworkCode).put(isRoaming)
    )
}
