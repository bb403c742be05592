/*
 * Wraps the merged debug map and, on toJSONArray, converts it to a JSONObject that buildStatic
 * files under the DebugInfo static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.debugInfoCollector

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray
import org.json.JSONObject

internal class DebugInfoModel(private val data: Map<String, String>): StaticCollectionItem() {

    override fun toJSONArray(): JSONArray {
        val jsonObject = JSONObject(data)
        return buildStatic(CollectorID.DebugInfo.staticFieldName, jsonObject)
    }

}
