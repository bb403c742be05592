/*
 * Holds one gyroscope reading tagged with a context ID, event ID and timestamp, and serializes it
 * as a flat seven-value JSON array. It extends CollectionItem directly rather than
 * StaticCollectionItem yet still calls clearNanOrInfinite, so that helper comes from
 * CollectionItem or above.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class GyroscopeEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final double x;
    private final double y;
    private final double z;

    public GyroscopeEventModel(int contextID, long eventID, long timestamp, double x, double y, double z) {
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
        // Order is 0 contextID, 1 eventID, 2 timestamp, 3 the constant true, 4 x, 5 y and 6 z.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(contextID);
        jsonArray.put(eventID);
        jsonArray.put(timestamp);
        // Index 3 is true in every gyroscope row, which shifts the axes one place right compared
        // with the accelerometer row.
        jsonArray.put(true);
        jsonArray.put(clearNanOrInfinite(x));
        jsonArray.put(clearNanOrInfinite(y));
        jsonArray.put(clearNanOrInfinite(z));
        return jsonArray;
    }

}
