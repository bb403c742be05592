package com.meltatec.client.android.sdk.contract.externalCollectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;

import org.json.JSONException;

/**
 * Base for on-demand collectors whose data the host app supplies; each subclass turns the host's
 * item into the SDK's model.
 */
public abstract class OnDemandCollectorEx extends OnDemandCollector<CollectionItem> {
    public abstract CollectionItem collectItem$sdk_null_release() throws JSONException;

    @Override
    public CollectionItem runCollection() throws JSONException {
        return collectItem$sdk_null_release();
    }

    @Override
    public boolean getIExternalCollector() {
        return true;
    }
}
