/*
 * Registers a continuous collector for mouse events that identifies itself by friendly name,
 * collector ID and enabling config key. Neither start nor stop begins or ends any capture.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;

/**
 * Placeholder collector for mouse events; start and stop do nothing.
 */
public final class MouseEventsCollector extends ContinuousCollector<MouseEventModel> {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public String getFriendlyName() {
        return "mouseEvents";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.MouseEvents;
    }

    @Override
    public ConfigKeys getConfigKey() {
        // This key is the collector's reported switch, yet start still does nothing when it is on.
        return ConfigKeys.enableMouseEventsFeature;
    }
}
