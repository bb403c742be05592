/*
 * Wraps a list of per-interface JSON objects and hands them to buildStatic as one JSONArray under
 * the NetworkInterfaces static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.network

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray
import org.json.JSONObject

class NetworkInterfacesModel(val networkInterfaces: List<JSONObject>) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.NetworkInterfaces.staticFieldName, JSONArray(networkInterfaces))
}
