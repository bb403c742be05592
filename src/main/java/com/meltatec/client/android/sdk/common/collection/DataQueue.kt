package com.meltatec.client.android.sdk.common.collection

import com.meltatec.client.android.sdk.common.backend.CollectionItem

/**
 * Items waiting for the next upload. Holds at most [maxSize] items (0: no limit), dropping the
 * oldest first. Thread-safe.
 */
class DataQueue(private val maxSize: Int = DEFAULT_MAX_SIZE) {
    private val items = ArrayDeque<CollectionItem>()

    @Synchronized
    fun add(item: CollectionItem) {
        items.addLast(item)
        while (maxSize != 0 && items.size > maxSize) {
            items.removeFirst()
        }
    }

    /** Returns the queued items in arrival order and empties the queue. */
    @Synchronized
    fun take(): List<CollectionItem> = items.toList().also { items.clear() }

    @get:Synchronized
    val size: Int
        get() = items.size

    private companion object {
        const val DEFAULT_MAX_SIZE = 1000
    }
}
