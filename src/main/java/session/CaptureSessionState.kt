package session

/**
 * A camera capture session being opened or closed: its state, under lock, and the opener that is stopped when the
 * session fails.
 */
class CaptureSessionState(@JvmField val opener: Opener) {
    /** Opens the session; stop() gives up opening. */
    interface Opener {
        fun stop()
    }

    enum class State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    @JvmField
    val lock = Any()
    @JvmField
    var state: State = State.UNINITIALIZED

    /** Ends the session: it is released. */
    fun finishClose() {
        state = State.RELEASED
    }
}
