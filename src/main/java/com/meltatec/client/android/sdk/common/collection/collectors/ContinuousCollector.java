package com.meltatec.client.android.sdk.common.collection.collectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.DataQueue;

import java.util.Collection;

/**
 * A collector that runs between start and stop and queues each item it observes; collect drains
 * the queue.
 */
public abstract class ContinuousCollector<TModel extends CollectionItem> extends Collector {
    private final DataQueue dataQueue = new DataQueue();
    private boolean started;

    public abstract void start();

    public abstract void stop();

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void addToQueue(CollectionItem item) {
        dataQueue.add(item);
    }

    @Override
    public Collection<CollectionItem> collect() {
        return dataQueue.take();
    }
}
