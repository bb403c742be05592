/*
 * Abstract base for host-supplied continuous collectors: a subclass implements onStart and
 * onCollectedData for its own model type TModel and may override onStop, while the parent stays
 * typed on CollectionItem.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;

public abstract class ContinuousCollectorEx<TModel> extends ContinuousCollector<CollectionItem> {
    @Override
    public boolean getIExternalCollector() {
        // Always true, marking every subclass as an external collector.
        return true;
    }

    public ContinuousCollectorEx() {
        super();
    }

    public abstract void onStart();

    public abstract void onCollectedData(TModel model);

    /**
     * Empty by default, so a subclass overrides onStop only when it has something to release.
     */
    public void onStop() {
    }

    @Override
    public ConfigKeys getConfigKey() {
        // No feature key by default; a subclass that needs a config gate overrides getConfigKey.
        return ConfigKeys.none;
    }
}
