/*
 * Holds one proximity reading tagged with a context ID, event ID and timestamp, and serializes it
 * as a flat four-value JSON array. It carries a single reading and no constant flag, unlike the
 * gyroscope and orientation rows.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProximityEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final double proximity;

    public ProximityEventModel(int contextID, long eventID, long timestamp, double proximity) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.proximity = proximity;
    }

    public final int getContextID() {
        return contextID;
    }

    public final long getEventID() {
        return eventID;
    }

    public final double getProximity() {
        return proximity;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONArray toJSONArray() throws JSONException {
        // Order is 0 contextID, 1 eventID, 2 timestamp and 3 proximity. For example, contextID 2,
        // eventID 10, timestamp 1500 and proximity 5.0 give [2,10,1500,5.0] if the helper leaves
        // finite values alone.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(contextID);
        jsonArray.put(eventID);
        jsonArray.put(timestamp);
        jsonArray.put(clearNanOrInfinite(proximity));
        return jsonArray;
    }
}
