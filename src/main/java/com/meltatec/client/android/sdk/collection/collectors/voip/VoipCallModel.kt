package com.meltatec.client.android.sdk.collection.collectors.voip

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** A VoIP call state change: [contextId, eventId, timestamp, state ordinal]. */
internal class VoipCallModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val state: VoipCallState
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(state.ordinal)
}
