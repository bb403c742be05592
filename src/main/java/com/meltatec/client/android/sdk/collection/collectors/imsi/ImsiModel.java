/*
 * Holds an IMSI string captured once. It serializes the string through the shared static-item
 * builder under the Imsi field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.imsi;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class ImsiModel extends StaticCollectionItem {
    private final String imsi;

    public ImsiModel(String imsi) {
        this.imsi = imsi;
    }

    public final String getImsi() {
        return imsi;
    }

    @Override
    public JSONArray toJSONArray() {
        // The string is handed over with no null or empty check.
        return buildStatic(CollectorID.Imsi.getStaticFieldName(), imsi);
    }
}
