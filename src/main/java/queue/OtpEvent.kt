package queue

import heap.IndexedMinHeap

/**
 * A node of heap.IndexedMinHeap: the heap that holds it and its position there; nodes order by compareTo.
 */
abstract class OtpEvent : Comparable<OtpEvent> {
    var owner: IndexedMinHeap? = null
    var index: Int = -1
}
