package connection

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.ReentrantLock

/**
 * A connection made of a local and a remote part: it is connected once both results are in and successful, and
 * failed as soon as one fails; callbacks hear of it.
 */
class ConnectionManager(@JvmField val callbacks: ConnectionEvents) {
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    var connectionSuspended = false
    @JvmField
    var localResult: ConnectionResult? = null
    @JvmField
    var remoteResult: ConnectionResult? = null
    @JvmField
    var connectionHint: Bundle? = null

    companion object {
        /** Tells the callbacks once both results are in; call under the lock. */
        @JvmStatic
        fun checkResults(manager: ConnectionManager) {
            val local = manager.localResult ?: return
            val remote = manager.remoteResult ?: return
            when {
                local.isSuccess && remote.isSuccess -> manager.callbacks.onConnected(manager.connectionHint)
                !local.isSuccess -> manager.callbacks.onConnectionFailed(local)
                else -> manager.callbacks.onConnectionFailed(remote)
            }
        }

        /** The connection is suspended: both results are to be had again. */
        @JvmStatic
        fun suspendConnection(manager: ConnectionManager, cause: Int) {
            manager.localResult = null
            manager.remoteResult = null
            manager.callbacks.onConnectionSuspended(cause)
        }
    }
}
