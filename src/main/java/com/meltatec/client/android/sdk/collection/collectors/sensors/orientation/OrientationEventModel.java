/*
 * Holds one orientation reading of three values named alpha, beta and gamma, tagged with a context
 * ID, event ID and timestamp. It serializes them as a flat seven-value JSON array whose layout
 * matches the gyroscope row, including the constant true at index 3.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class OrientationEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final double alpha;
    private final double beta;
    private final double gamma;

    public OrientationEventModel(int contextID, long eventID, long timestamp, double alpha, double beta, double gamma) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
    }

    public final double getAlpha() {
        return alpha;
    }

    public final double getBeta() {
        return beta;
    }

    public final int getContextID() {
        return contextID;
    }

    public final long getEventID() {
        return eventID;
    }

    public final double getGamma() {
        return gamma;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONArray toJSONArray() throws JSONException {
        // Order is 0 contextID, 1 eventID, 2 timestamp, 3 true, 4 alpha, 5 beta and 6 gamma.
        // Consumers read by position, so reordering the puts changes what each index means.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(contextID);
        jsonArray.put(eventID);
        jsonArray.put(timestamp);
        jsonArray.put(true);
        jsonArray.put(clearNanOrInfinite(alpha));
        jsonArray.put(clearNanOrInfinite(beta));
        jsonArray.put(clearNanOrInfinite(gamma));
        return jsonArray;
    }

}
