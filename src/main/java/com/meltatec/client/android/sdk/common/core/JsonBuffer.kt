package com.meltatec.client.android.sdk.common.core

import org.json.JSONArray
import java.util.LinkedList

/**
 * Every time an element is added to the buffer, it is then being trimmed so
 * it will never have more than [maxSize] elements (0 means no limit).
 *
 * This class is thread-safe.
 */
internal class JsonBuffer(initialMaxSize: Int = 0) {
    private val internalList = LinkedList<Any>()
    @get:Synchronized
    @set:Synchronized
    var maxSize = initialMaxSize
        set(value) {
            field = value
            // Lowering the limit discards the oldest elements at once.
            trimToSize()
        }

    @Synchronized
    fun add(anyObject: Any): Boolean {
        return internalList.add(anyObject).also { trimToSize() }
    }

    @Synchronized
    fun addAll(collection: Collection<Any>) {
        internalList.addAll(collection)
        trimToSize()
    }

    @Synchronized
    fun clear() = internalList.clear()

    @Synchronized
    fun get(): JSONArray {
        // The snapshot and the clear run under one lock, so a concurrent add is never lost or
        // returned twice.
        return JSONArray(internalList).also { clear() }
    }

    @get:Synchronized
    val size: Int
        get() = internalList.size

    @Synchronized
    fun isEmpty(): Boolean = size == 0

    @Synchronized
    fun peek(): JSONArray = JSONArray(internalList)

    @Synchronized
    fun remove(anyObject: Any): Boolean = internalList.remove(anyObject)

    @Synchronized
    fun toCollection(): Collection<Any> = internalList.toMutableList()

    private fun trimToSize() {
        // Drops the oldest first: with maxSize 3 and five elements, the first two go.
        while (maxSize != 0 && size > maxSize) {
            internalList.remove()
        }
    }
}
