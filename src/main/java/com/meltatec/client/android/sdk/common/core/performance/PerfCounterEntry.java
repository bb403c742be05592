/*
 * Represents one performance counter as a JSON object with keys name, val and orig, and the
 * two-argument form sets the origin to android.
 */
package com.meltatec.client.android.sdk.common.core.performance;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfCounterEntry extends JSONObject {

    public PerfCounterEntry(String key, double value, String origin) throws JSONException {
        super();
        put("name", key);
        put("val", value);
        put("orig", origin);
    }

    public PerfCounterEntry(String key, long value) throws JSONException {
        this(key, value, "android");
    }
}
