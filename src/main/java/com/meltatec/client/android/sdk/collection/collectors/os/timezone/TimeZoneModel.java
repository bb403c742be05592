/*
 * Holds a time zone offset captured once. It serializes the offset through the shared static-item
 * builder under the Timezone field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class TimeZoneModel extends StaticCollectionItem {
    /**
     * The unit and sign of the offset are set by whoever constructs the model, since no conversion
     * happens here.
     */
    private final int timezoneOffset;

    public TimeZoneModel(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.Timezone.getStaticFieldName(), timezoneOffset);
    }
}
