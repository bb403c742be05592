/*
 * Reads stored sessions and writes a session's last event timestamp through the RecordTable behind
 * the multi adapter.
 */
package app.visit2

import android.content.ContentValues
import app.bridge.MultiAdapter
import app.events2.ErrorResult
import app.logging2.Logger
import app.storage.sqlite.RecordTable

class SessionTimestampUpdater(
        val multiAdapter: MultiAdapter
) {
    /**
     * Casts target to RecordTable, throwing ClassCastException otherwise, and passes null for all
     * three query arguments.
     */
    fun getAllSessions() = (multiAdapter.target as RecordTable).querySessions(null, null, null)

    fun updateLastEventTimestamp(params: UpdateTimestampParams) {

        val dao = (multiAdapter.target as RecordTable)
        val values = ContentValues()
        values.put("last_event_timestamp", params.lastEventTimestamp)
        // Only the session matching params.visitId is targeted; an ErrorResult is logged, not
        // thrown.
        val res = dao.updateSession(values, params.visitId)
        if (res is ErrorResult) {
            val errMsg = "Error updating last event timestamp ${params.lastEventTimestamp} for session: ${params.visitId}"
            Logger.error(errMsg)
        }
    }
}
