package app.datajob

import androidx.fragment.app.SqliteTable
import app.domain.DataStore
import app.storage.TableHolder
import app.storage.sqlite.RecordTable

/**
 * Store for all visit events
 */
class VisitEventStore(val storage: TableHolder) : DataStore {
  /**
   * Gets all events for the visit identifier
   * @param visitId the visit identifier
   * @return the list of visit events for the visit
   */
  fun findByVisitId(visitId: String): List<*> =
    SqliteTable.findAll(storage.table as RecordTable, "visit_id", visitId)

  /**
   * Cleans all events
   */
  override fun start() {
    // Passing a null where clause and null arguments deletes every row in the table, not just the
    // events of one visit.
    val table = storage.table as RecordTable
    table.database.delete(table.tableName, null, null)
  }
}
