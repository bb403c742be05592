/*
 * Forwards both flush requests and uncaught exceptions to the crash handler's reportCrash,
 * ignoring the thread and throwable.
 */
package app.norlavo

import crash.CrashHandler
import lifecycle.CrashListener

class CrashHandlerAdapter(
    @JvmField val crashHandler: CrashHandler,
) : CrashListener {

    override fun flush() {
        crashHandler.reportCrash()
    }

    override fun onUncaughtException(thread: Thread, e: Throwable) {
        crashHandler.reportCrash()
    }
}
