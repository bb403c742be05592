package camera

import androidx.camera.core.impl.DeferrableSurface

/**
 * An open camera capture session: the surfaces it holds, whom to tell when it closes, and the repository of sessions
 * it is one of.
 */
class CaptureSessionBase(@JvmField val repository: Repository, @JvmField val closeCallback: CloseCallback) {
    /** Hears that a session closed. */
    interface CloseCallback {
        fun notifyClosed()
    }

    /** The open sessions, oldest first, and the ones closing. */
    class Repository {
        @JvmField
        val lock = Any()
        @JvmField
        val sessions = ArrayList<CaptureSessionBase>()
        @JvmField
        val closingSessions = LinkedHashSet<CaptureSessionBase>()

        fun getSessions(): List<CaptureSessionBase> = synchronized(lock) { ArrayList(sessions) }
    }

    @JvmField
    val lock = Any()
    @JvmField
    var heldSurfaces: List<DeferrableSurface>? = null
}
