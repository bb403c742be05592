package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray
import org.json.JSONObject

/** The device's displays, each as {width, height, xdpi, ydpi, name} under the Displays static field. */
class DisplaysModel(val displays: List<DisplayModel>) : StaticCollectionItem() {
    class DisplayModel(val width: Int, val height: Int, val xdpi: Float, val ydpi: Float, val name: String)

    override fun toJSONArray(): JSONArray = buildStatic(
        CollectorID.Displays.staticFieldName,
        JSONArray(displays.map {
            JSONObject().put("width", it.width).put("height", it.height).put("xdpi", it.xdpi.toDouble())
                .put("ydpi", it.ydpi.toDouble()).put("name", it.name)
        })
    )
}
