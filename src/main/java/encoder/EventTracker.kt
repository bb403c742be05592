package encoder

import java.util.concurrent.Executor

/**
 * Tracks an encoder's events and reports its errors (code 1 for a codec error, 0 for any other) on its executor.
 */
open class EventTracker(@JvmField val executor: Executor) {
    /** What holds an EventTracker as its source (adapters.CallbackAdapter kind 4's target). */
    interface Holder {
        val source: Any
    }

    @JvmField
    var lastError: Throwable? = null

    open fun notifyError(message: String?, code: Int, error: Throwable?) {
        executor.execute { lastError = error }
    }
}
