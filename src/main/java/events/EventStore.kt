package events

/**
 * The events recorded for each visit.
 */
open class EventStore {
    private val events = HashMap<String, MutableList<Any>>()

    fun getEvents(visitId: String): List<Any> = synchronized(events) { ArrayList(events[visitId] ?: emptyList<Any>()) }

    fun add(visitId: String, event: Any) {
        synchronized(events) { events.getOrPut(visitId) { ArrayList() }.add(event) }
    }
}
