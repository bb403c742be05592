/*
 * Wraps a lazily created value: getWritableDatabase forces it and calls its a(true), while close
 * and setWriteAheadLoggingEnabled act on it only when already created, so neither builds it. The
 * requested write-ahead logging flag is always stored in e.
 */
package androidx.sqlite.db.framework

import android.app.Application
import androidx.room.s_2
import app.context.AbstractComponentBase
import lazyinit.LazyValue
import sqlite.OpenHelper

class k_2(
    @JvmField val a: Application?,
    @JvmField val b: String?,
    callback: s_2
) : OpenHelper {
    @JvmField
    var e = false

    @JvmField
    val c: s_2 = callback

    // The platform helper is only created on first use
    @JvmField
    val d: LazyValue = AbstractComponentBase.createLazy(j_2(this))

    override fun close() {
        if (d.isInitialized()) {
            (d.getValue() as i_2).close()
        }
    }

    override fun getWritableDatabase(): c_2 {
        return (d.getValue() as i_2).a(true)
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (d.isInitialized()) {
            (d.getValue() as i_2).setWriteAheadLoggingEnabled(enabled)
        }
        e = enabled
    }

}
