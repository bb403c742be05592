package app.storage

/**
 * The replay store's holder of one of its tables (written from the data-job repository and the visit event store,
 * which read the table they work on from it).
 */
class TableHolder(@JvmField val table: Any?)
