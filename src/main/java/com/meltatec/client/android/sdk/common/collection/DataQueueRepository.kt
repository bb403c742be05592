package com.meltatec.client.android.sdk.common.collection

import java.util.concurrent.ConcurrentHashMap

/** One queue per collector. */
class DataQueueRepository {
    private val queues = ConcurrentHashMap<CollectorID, DataQueue>()

    fun get(collectorID: CollectorID): DataQueue? = queues[collectorID]

    fun putIfAbsent(collectorID: CollectorID, queue: DataQueue): DataQueue = queues.putIfAbsent(collectorID, queue) ?: queue

    fun clear() = queues.clear()
}
