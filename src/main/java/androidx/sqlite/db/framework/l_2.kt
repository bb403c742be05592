/*
 * Forwards every SupportSQLiteProgram bind call, clearBindings and close straight to the wrapped
 * platform SQLiteProgram, so indexes keep SQLite's 1-based numbering and nothing is buffered here.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram as BindableProgram

open class l_2(
    delegate: SQLiteProgram
) : BindableProgram {

    @JvmField
    val a: SQLiteProgram = delegate

    override fun bindBlob(index: Int, value: ByteArray) {
        a.bindBlob(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        a.bindDouble(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        a.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        a.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        a.bindString(index, value)
    }

    override fun close() {
        a.close()
    }

    override fun clearBindings() = a.clearBindings()

}
