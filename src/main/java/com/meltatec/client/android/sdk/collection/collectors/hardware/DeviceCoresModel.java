/*
 * Holds a device core count captured once. It serializes the count through the shared static-item
 * builder under the DeviceCores field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceCoresModel extends StaticCollectionItem {
    private final int deviceCores;

    public DeviceCoresModel(int deviceCores) {
        this.deviceCores = deviceCores;
    }

    public final int getDeviceCores() {
        return deviceCores;
    }

    @Override
    public JSONArray toJSONArray() {
        // The int goes straight to buildStatic with no NaN cleaning, since an int can never be
        // NaN.
        return buildStatic(CollectorID.DeviceCores.getStaticFieldName(), deviceCores);
    }
}
