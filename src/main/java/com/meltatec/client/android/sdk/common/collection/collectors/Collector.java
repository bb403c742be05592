package com.meltatec.client.android.sdk.common.collection.collectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.common.core.context.ContextIDCacheImpl;
import com.meltatec.client.android.sdk.common.core.context.IContextIDCache;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of every collector: its id, the configuration key that switches it on and the name its
 * data is sent under. collect returns what was gathered since the last call.
 */
public abstract class Collector {
    private static final AtomicLong eventIds = new AtomicLong();

    public abstract CollectorID getCollectorID();

    public abstract ConfigKeys getConfigKey();

    public abstract String getFriendlyName();

    public abstract Collection<CollectionItem> collect();

    /** True for collectors whose data the host app supplies. */
    public boolean getIExternalCollector() {
        return false;
    }

    /** Called when the configuration changes; collectors that read settings override it. */
    public void configure(ConfigurationRepository configurationRepository) {
    }

    public IContextIDCache getContextIDCache() {
        return ContextIDCacheImpl.INSTANCE;
    }

    /** Each event of every collector gets the next id of one shared sequence. */
    public long getCurrentEventId() {
        return eventIds.incrementAndGet();
    }
}
