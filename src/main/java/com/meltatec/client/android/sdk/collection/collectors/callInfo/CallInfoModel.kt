/*
 * Holds one call-state event and flattens it into a positional JSON array of context id, event id,
 * timestamp and state.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

internal class CallInfoModel(
    val contextID: Int,
    val eventID: Long,
    val timestamp: Long,
    val state: CallState
) : CollectionItem() {
    override fun toJSONArray(): JSONArray {
        return JSONArray().apply {
            put(contextID)
            put(eventID)
            put(timestamp)
            // CallState is sent by ordinal, so reordering its constants changes the reported
            // numbers.
            put(state.ordinal)
        }
    }
}
