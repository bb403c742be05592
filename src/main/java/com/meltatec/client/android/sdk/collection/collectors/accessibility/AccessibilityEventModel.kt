package com.meltatec.client.android.sdk.collection.collectors.accessibility

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import org.json.JSONArray

/** An accessibility state change: [contextId, eventId, timestamp, enabled, touch exploration]. */
internal class AccessibilityEventModel(
    val contextId: Int,
    val eventId: Long,
    val timestamp: Long,
    val isAccessibility: Boolean,
    val isTouchExploration: Boolean
) : CollectionItem() {
    override fun toJSONArray(): JSONArray = JSONArray().put(contextId).put(eventId).put(timestamp).put(isAccessibility).put(isTouchExploration)
}
