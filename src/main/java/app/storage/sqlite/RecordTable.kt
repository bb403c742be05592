/*
 * Turns rows from SQLite tables into domain objects; which table is used and how its rows are
 * mapped is decided by the constructor overload that is called. mapRow switches on kind: most
 * kinds hand the cursor to mapper and cast the result, while log rows are read column by column
 * into a LogEntry. insertCheckpoint and updateSession write through the inherited database and
 * return SuccessResult or ErrorResult instead of throwing SQLException.
 */
package app.storage.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import androidx.fragment.app.SqliteTable

import app.events2.Checkpoint
import app.events2.DataJob
import app.events2.DataNotFoundError
import app.events2.ErrorResult
import app.events2.LogEntry
import app.events2.Result
import app.events2.SaveError
import app.events2.ScreenshotJob
import app.events2.SessionImage
import app.events2.SessionSnapshot
import app.events2.SuccessResult
import app.events2.UpdateError
import app.monitoring2.SelfMonitoringData
import app.session.db.SessionDbMapper

/**
 * One class serves seven tables. The constructor chosen fixes both the table name passed to SqliteTable
 * and the kind that mapRow uses to map each cursor row.
 */
internal class RecordTable : SqliteTable {

    /**
     * Set once by each constructor to one of the companion constants; mapRow reads it for every
     * row.
     */
    private val kind: Int

    override fun mapRow(cursor: Cursor): Any? {
        when (kind) {
            SESSION -> {
                return mapper.convert(cursor) as SessionSnapshot
            }
            SESSION_DATA -> {
                return mapper.convert(cursor) as SessionImage
            }
            PAYLOAD -> {
                return mapper.convert(cursor) as DataJob
            }
            SELF_MONITORING -> {
                return mapper.convert(cursor) as SelfMonitoringData
            }
            SCREENSHOT_JOB -> {
                return mapper.convert(cursor) as ScreenshotJob
            }
            CHECKPOINT -> {
                return mapper.convert(cursor) as Checkpoint
            }
            LOG -> {
                // Each getColumnIndexOrThrow throws IllegalArgumentException if the query did not
                // select that column.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val sessionId = cursor.getString(cursor.getColumnIndexOrThrow("visit_id"))
                val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
                val value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
                // A null visit_id or value column makes !! throw NullPointerException.
                return LogEntry(sessionId!!, value!!, time, id)
            }
            else -> return mapper.convert(cursor) as SessionImage
        }
    }

    /**
     * Inserts the checkpoint under eventId, then reads the stored row back so the result carries
     * what the table now holds.
     */
    fun insertCheckpoint(checkpoint: Checkpoint, eventId: String): Result {
        val values = ContentValues()
        values.put("_id", checkpoint.id)
        values.put("elapsed_time", checkpoint.elapsedTime)
        values.put("x", checkpoint.x)
        values.put("y", checkpoint.y)
        values.put("event_id", eventId)

        try {
            // insertOrThrow returns the new rowid or throws SQLException; its decimal string is
            // then matched against _id by findFirst.
            val id = database.insertOrThrow("checkpoint", null, values).toString()
            // A null result from findFirst becomes DataNotFoundError even though the insert itself
            // succeeded.
            return (findFirst("_id", id) as Checkpoint?)?.let {
                SuccessResult(it)
            } ?: ErrorResult(DataNotFoundError.instance)

        } catch (sqlException: SQLException) {
            // SQL failures during the insert or read-back come back as SaveError rather than
            // propagating.
            return ErrorResult(SaveError(sqlException))
        }

    }

    /**
     * Applies data to every session row with a matching visit_id and reports success with that
     * visit id when at least one row changed.
     */
    fun updateSession(data: ContentValues, visitId: String): Result {
        return try {
            val updatedSessions = database.update("session", data, "visit_id = ?",
                                           arrayOf(visitId))
            // update returns the affected row count: 0 for an unknown visit_id gives
            // DataNotFoundError, while 2 matching rows still succeed.
            if (updatedSessions > 0) {
                SuccessResult(visitId)
            } else {
                ErrorResult(DataNotFoundError.instance)
            }
        } catch (sqlException: SQLException) {
            ErrorResult(UpdateError(sqlException))

        }
    }

    constructor(database: SQLiteDatabase, mapper: SessionDbMapper) : super(database,
                                                                           "checkpoint") {
        kind = CHECKPOINT
        this.mapper = mapper
    }

    /**
     * The unused parameter's type, not its value, selects this overload; passing 0.toByte() gives
     * the datajob table mapped as DataJob.
     */
    constructor(database: SQLiteDatabase, mapper: SessionDbMapper,
                @Suppress("UNUSED_PARAMETER") unused: Byte)
            : super(database, "datajob") {
        kind = PAYLOAD
        this.mapper = mapper
    }

    constructor(database: SQLiteDatabase, mapper: SessionDbMapper,
                @Suppress("UNUSED_PARAMETER") unused: Int)
            : super(database, "screenshotjob") {
        kind = SCREENSHOT_JOB
        this.mapper = mapper
    }

    constructor(database: SQLiteDatabase, mapper: SessionDbMapper,
                @Suppress("UNUSED_PARAMETER") unused: Short)
            : super(database, "selfmonitoring") {
        kind = SELF_MONITORING
        this.mapper = mapper
    }

    /**
     * Two Bytes pick this overload over the single-Byte one, so the argument count separates
     * sessionimage from datajob.
     */
    constructor(database: SQLiteDatabase, mapper: SessionDbMapper,
                @Suppress("UNUSED_PARAMETER") unused: Byte, @Suppress("UNUSED_PARAMETER") other: Byte)
            : super(database, "sessionimage") {
        kind = SESSION_DATA
        this.mapper = mapper
    }

    constructor(database: SQLiteDatabase, mapper: SessionDbMapper,
                @Suppress("UNUSED_PARAMETER") unused: Char)
            : super(database, "log") {
        kind = LOG
        this.mapper = mapper
    }

    /**
     * A Byte followed by a Boolean is what distinguishes session from sessionimage.
     */
    constructor(database: SQLiteDatabase,
                mapper: SessionDbMapper, @Suppress("UNUSED_PARAMETER") unused: Byte,
                @Suppress("UNUSED_PARAMETER") other: Boolean)
            : super(database, "session") {
        kind = SESSION
        this.mapper = mapper
    }
    /**
     * Assigned in every constructor body; declaring it after them is allowed because it has no
     * initializer.
     */
    private val mapper: SessionDbMapper


    /**
     * Each constant must match a branch in mapRow. Since kind is private and set only by the
     * constructors, only these seven values occur.
     */
    internal companion object {
        private const val SESSION = 5
        private const val SESSION_DATA = 6
        private const val PAYLOAD = 1
        private const val SELF_MONITORING = 4
        private const val SCREENSHOT_JOB = 3
        private const val CHECKPOINT = 0
        private const val LOG = 2
    }
}
