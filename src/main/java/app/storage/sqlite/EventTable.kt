/*
 * Reads each event row through eventMapper and, for gesture events, fetches rows from
 * checkpointQuery via SqliteTable.findAll on event_id matching the event's id, attaching each one
 * before returning the event.
 */
package app.storage.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.fragment.app.SqliteTable

import app.events2.Event as BaseEvent
import app.events2.Checkpoint
import app.events2.GestureEvent
import app.session.db.SessionDbMapper

internal class EventTable(
    database: SQLiteDatabase,
    private val eventMapper: SessionDbMapper,
    private val checkpointMapper: SessionDbMapper,
    private val checkpointQuery: RecordTable) : SqliteTable(database, "event") {

    override fun mapRow(cursor: Cursor): Any? {
        // A row that maps to something other than an Event throws ClassCastException here.
        val event = eventMapper.convert(cursor) as BaseEvent

        (event as? GestureEvent)?.apply {

            @Suppress("UNCHECKED_CAST")
            val checkpoints = SqliteTable.findAll(checkpointQuery, "event_id", id) as List<Checkpoint>
            checkpoints.forEach { addCheckpoint(it) }

        }

        return event

    }
}
