/*
 * Base type for collected records: subclasses supply toJSONArray, and final helpers replace
 * missing or non-finite values with defaults.
 */
package com.meltatec.client.android.sdk.common.backend;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class CollectionItem {

    public abstract JSONArray toJSONArray() throws JSONException;

    /**
     * A null boxed number becomes zero and a null string becomes empty, so a missing value looks
     * the same as a real zero.
     */
    public final double clearNull(Double value) {
        return value != null ? value : 0.0;
    }

    public final float clearNull(Float value) {
        return value != null ? value : 0f;
    }

    public final int clearNull(Integer value) {
        return value != null ? value : 0;
    }

    public final long clearNull(Long value) {
        return value != null ? value : 0L;
    }

    public final String clearNull(String value) {
        return value != null ? value : "";
    }

    /**
     * NaN and both infinities become -1, so 0.0/0.0 yields -1, while finite values pass through
     * unchanged.
     */
    public final double clearNanOrInfinite(double value) {
        return Double.isInfinite(value) || Double.isNaN(value) ? -1 : value;
    }
}
