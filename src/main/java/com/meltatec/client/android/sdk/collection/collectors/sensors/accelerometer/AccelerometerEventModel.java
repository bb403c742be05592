/*
 * Holds one accelerometer reading tagged with a context ID, event ID and timestamp, and serializes
 * it as a flat positional JSON array. Unlike the hardware, IMSI and time zone models, it does not
 * wrap the array with buildStatic, so the caller gets the bare six-value row.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class AccelerometerEventModel extends StaticCollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final double x;
    private final double y;
    private final double z;

    public AccelerometerEventModel(int contextID, long eventID, long timestamp, double x, double y, double z) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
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

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    public final double getZ() {
        return z;
    }

    @Override
    public JSONArray toJSONArray() throws JSONException {
        // Order is 0 contextID, 1 eventID, 2 timestamp, 3 x, 4 y and 5 z. Unlike the gyroscope and
        // orientation rows, there is no true flag at index 3.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(contextID);
        jsonArray.put(eventID);
        jsonArray.put(timestamp);
        // Each axis passes through clearNanOrInfinite, so non-finite readings are handled by that
        // helper before they are put.
        jsonArray.put(clearNanOrInfinite(x));
        jsonArray.put(clearNanOrInfinite(y));
        jsonArray.put(clearNanOrInfinite(z));
        return jsonArray;
    }
}
