/*
 * Instance methods that forward to the two PerfCounterEntry constructors with the same arguments
 * and the same JSONException.
 */
package com.meltatec.client.android.sdk.common.core.performance;

import org.json.JSONException;

public final class PerfCounterEntryFactory {
    public final PerfCounterEntry getPerfCounterEntry(String key, double value, String origin) throws JSONException {
        return new PerfCounterEntry(key, value, origin);
    }

    /**
     * The long is widened to double and the origin becomes android.
     */
    public final PerfCounterEntry getPerfCounterEntry(String key, long value) throws JSONException {
        return new PerfCounterEntry(key, value);
    }
}
