package app.visit

import app.events2.Event
import app.storage.sqlite.EventTable
import app.sync.ActionHolder

/**
 * Wrapper around the event-table to provide visit-related queries.
 *
 * (based on an android.database.sqlite.SQLiteDatabase)
 */
class VisitEventStore(val database: ActionHolder) {

    /**
     * Returns list of events for [visitId], in descending start time order.
     */
    fun findEventsByVisitId(visitId: String): List<Event> =
        @Suppress("UNCHECKED_CAST")
        ((database.value as EventTable).query(
            "visit_id = ?",
            arrayOf<String>(visitId),
            "start_time DESC"
        ) as List<Event>)

    /**
     * Deletes given [events].
     */
    fun deleteEvents(events: ArrayList<Event>) {
        val eventIds = events.map(Event::id)
        val table = database.value as EventTable
        // An empty list issues no delete statement.
        if (eventIds.isNotEmpty()) {
            val whereArgs = ArrayList<String>()
            var placeholders = ""
            for (id in eventIds) {
                whereArgs.add(id)
                // Each id gets its own bound placeholder. With three ids the clause becomes "_id
                // IN ( ?, ?, ?)" once the trailing comma is removed.
                placeholders = "$placeholders ?,"
            }
            val whereClause = "_id IN (${placeholders.removeSuffix(",")})"
            table.database.delete(table.tableName, whereClause, whereArgs.toTypedArray())
        }
    }
}
