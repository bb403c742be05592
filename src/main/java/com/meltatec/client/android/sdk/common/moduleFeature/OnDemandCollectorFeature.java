package com.meltatec.client.android.sdk.common.moduleFeature;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;

/** An on-demand collector that belongs to an optional module. */
public abstract class OnDemandCollectorFeature<TModel extends CollectionItem> extends OnDemandCollector<TModel> {
}
