/*
 * Bounded task deque that, when offered a task while full, notifies the subclass and evicts the
 * head before adding the new task at the tail.
 */
package com.meltatec.client.android.sdk.backend.communication

import java.util.concurrent.LinkedBlockingDeque

internal abstract class TransmissionQueue(capacity: Int): LinkedBlockingDeque<Runnable>(capacity) {

    override val size: Int
        get() = super.size

    override fun contains(element: Runnable) = super.contains(element)

    override fun remove(element: Runnable) = super.remove(element)

    override fun offer(message: Runnable): Boolean {
        // When full, the oldest entry is dropped to make room for the new one
        if (remainingCapacity() <= 0) {
            onFullCapacityReached()
            removeFirst()
        }

        return callSuperOffer(message)
    }

    abstract fun onFullCapacityReached()

    /**
     * Inserts through the plain deque offer, skipping the eviction step, so it returns false when
     * the deque is full.
     */
    internal fun callSuperOffer(message: Runnable): Boolean =
            super.offer(message)
}
