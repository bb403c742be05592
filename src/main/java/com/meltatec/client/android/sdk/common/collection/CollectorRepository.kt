package com.meltatec.client.android.sdk.common.collection

import com.meltatec.client.android.sdk.common.collection.collectors.Collector
import java.util.concurrent.CopyOnWriteArrayList

/** The collectors registered for this run, one per collector id. */
class CollectorRepository {
    private val collectors = CopyOnWriteArrayList<Collector>()

    fun add(collector: Collector) {
        collectors.removeAll { it.collectorID == collector.collectorID }
        collectors.add(collector)
    }

    fun getAll(): List<Collector> = collectors.toList()

    fun clear() = collectors.clear()
}
