package com.meltatec.client.android.sdk.collection.collectors.context

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A page (context) change: [contextID, class name, context name, timestamp]. */
internal class ContextChangeModel(
    val contextID: Int,
    val className: String,
    val contextName: String,
    val timestamp: Long
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextID).put(className).put(contextName).put(timestamp)
}
