package db

/**
 * Rows of a table, found and deleted by a column's value.
 */
open class SessionDao {
    @JvmField
    val rows: MutableList<MutableMap<String, Any?>> = ArrayList()

    /** The first row whose column holds value, or null. */
    fun findFirst(column: String, value: Any?): Any? = synchronized(rows) { rows.firstOrNull { it[column] == value } }

    /** Deletes the rows whose column holds value. */
    fun deleteWhere(column: String, value: Any?) {
        synchronized(rows) { rows.removeAll { it[column] == value } }
    }
}
