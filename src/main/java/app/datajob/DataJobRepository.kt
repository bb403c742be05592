/*
 * Writes a data job into the `datajob` table, reads it back by id and returns a success result, a
 * not-found error or a save error; it can also delete a job by id. Both methods cast
 * `storage.table` to `RecordTable`, so a holder that carries any other table type makes them throw
 * ClassCastException.
 */
package app.datajob

import android.content.ContentValues
import android.database.SQLException
import app.events2.DataJob
import app.events2.DataNotFoundError
import app.events2.ErrorResult
import app.events2.Result
import app.events2.SaveError
import app.events2.SuccessResult
import app.storage.TableHolder
import app.storage.sqlite.RecordTable

/**
 * `DataJobRepository` is the repository for datajobs
 *
 * @param storage the storage implementation to use
 */
class DataJobRepository(val storage: TableHolder) {
  fun insertDataJob(params: DataJobHolder): Result {
    val dataJob = params.dataJob
    val table = storage.table as RecordTable
    val values = ContentValues().apply {
      put("id", dataJob.id)
      put("protocol_version", dataJob.protocolVersion)
      put("data", dataJob.data)
      put("visit_id", dataJob.visitId)
      // Stored as epoch milliseconds taken from the Date.
      put("start_time", dataJob.startTime.time)
    }

    return try {
      // insertOrThrow raises SQLException when the insert fails, for example on a constraint
      // violation, and the catch below turns that into a SaveError.
      table.database.insertOrThrow("datajob", null, values)
      (table.findFirst("id", dataJob.id) as DataJob?)?.let {
        // A successful insert whose row then cannot be found by id still yields DataNotFoundError.
        SuccessResult(it)
      } ?: ErrorResult(DataNotFoundError.instance)
    } catch (exception: SQLException) {
      ErrorResult(SaveError(exception))
    }
  }

  fun deleteDataJob(params: DeleteDataJobParams) {
    val table = storage.table as RecordTable
    table.deleteWhere("id", params.dataJobId)
  }
}
