/*
 * Holds an IMEI string captured once. It serializes the string through the shared static-item
 * builder under the Imei field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class ImeiModel extends StaticCollectionItem {
    private final String imei;

    public ImeiModel(String imei) {
        this.imei = imei;
    }

    public final String getImei() {
        return imei;
    }

    @Override
    public JSONArray toJSONArray() {
        // The string is handed over with no null or empty check.
        return buildStatic(CollectorID.Imei.getStaticFieldName(), imei);
    }
}
