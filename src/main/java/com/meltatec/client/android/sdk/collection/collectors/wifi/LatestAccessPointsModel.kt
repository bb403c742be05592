package com.meltatec.client.android.sdk.collection.collectors.wifi

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray
import org.json.JSONObject

/** The Wi-Fi access points seen lately, under the LatestAccessPoints static field. */
class LatestAccessPointsModel(val accessPoints: List<JSONObject>) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
        buildStatic(CollectorID.LatestAccessPoints.staticFieldName, JSONArray(accessPoints))
}
