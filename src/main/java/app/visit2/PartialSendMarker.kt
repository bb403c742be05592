/*
 * Flags a stored session as partially sent by setting its is_partially_sent column through the
 * RecordTable behind the multi adapter.
 */
package app.visit2

import android.content.ContentValues
import app.bridge.MultiAdapter
import app.events2.ErrorResult
import app.logging2.Logger
import app.storage.sqlite.RecordTable

class PartialSendMarker(
        val multiAdapter: MultiAdapter
) {

    fun markPartiallySent(visitId: String) {

        // Throws ClassCastException if the adapter's target is not a RecordTable.
        val dao = (multiAdapter.target as RecordTable)
        val values = ContentValues()
        values.put("is_partially_sent", true)
        val res = dao.updateSession(values, visitId)
        // A failed update is only logged, so callers get no signal.
        if (res is ErrorResult) {
            val errMsg = "Error setting is partially sent for session: $visitId"
            Logger.error(errMsg)
        }
    }
}
