/*
 * Records one clipboard event and serializes it as a positional array: context, event id,
 * timestamp, event type, hash and text.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

class ClipboardEventModel(
        val contextID: Int,
        val eventID: Long,
        val timestamp: Long,
        val eventType: ClipEventType,
        val hash: Int,
        val text: String?
) : CollectionItem() {
    override fun toJSONArray(): JSONArray {
        return JSONArray().apply {
            put(contextID)
            put(eventID)
            put(timestamp)
            // The type is written as its ordinal (COPY 0, PASTE 1, CUT 2, UNKNOWN 3), so
            // reordering the enum changes the output.
            put(eventType.ordinal)
            put(hash)
            // Text may be null and is passed through clearNull rather than put directly.
            put(clearNull(text))
        }
    }
}
