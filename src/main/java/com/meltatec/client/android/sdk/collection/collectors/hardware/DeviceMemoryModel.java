/*
 * Holds a device memory figure captured once. It serializes the figure through the shared
 * static-item builder under the DeviceMemory field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class DeviceMemoryModel extends StaticCollectionItem {
    private final double deviceMemory;

    public DeviceMemoryModel(double deviceMemory) {
        this.deviceMemory = deviceMemory;
    }

    public final double getDeviceMemory() {
        return deviceMemory;
    }

    @Override
    public JSONArray toJSONArray() {
        // The double is passed to buildStatic as is, without going through clearNanOrInfinite as
        // the display and sensor values do.
        return buildStatic(CollectorID.DeviceMemory.getStaticFieldName(), deviceMemory);
    }
}
