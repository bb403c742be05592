package com.meltatec.client.android.sdk.common.collection.collectors.elements

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** An input element event: [contextID, id, time, type ordinal, hash, value length, masked value]. */
class ElementEventModel(
    val contextID: Int,
    val id: Long,
    val time: Long,
    val type: ElementEventType,
    val hash: Int,
    val elementValueLen: Int,
    val elementValue: String
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextID).put(id).put(time).put(type.ordinal).put(hash).put(elementValueLen).put(elementValue)
}
