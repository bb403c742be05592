/*
 * Holds one significant-motion sensor event as an immutable record of context ID, event ID and
 * timestamp, and turns it into a positional JSON array through the CollectionItem contract.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.significantMotion;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

public final class SignificantMotionEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;

    public SignificantMotionEventModel(int contextID, long eventID, long timestamp) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
    }

    public final int getContextID() {
        return contextID;
    }

    public final long getEventID() {
        return eventID;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONArray toJSONArray() {
        // Values are placed by position, not by key, so the order context ID, event ID, timestamp
        // is the format itself, and reordering these puts changes the output.
        JSONArray jsonArray = new JSONArray();

        jsonArray.put(this.contextID);
        jsonArray.put(this.eventID);
        jsonArray.put(this.timestamp);

        return jsonArray;
    }
}
