/*
 * Defines the event item type for the mouse-events collector, whose serialization throws instead
 * of producing JSON.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import kotlin.NotImplementedError;

import org.json.JSONArray;

/**
 * Collection item for MouseEventsCollector; serialization is not implemented.
 */
public final class MouseEventModel extends CollectionItem {

    @Override
    public JSONArray toJSONArray() {
        // Serializing any instance fails with this Error at runtime.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
