package lifecycle

/** Told when the app is flushed before it ends and when a thread dies of an uncaught exception. */
interface CrashListener {
    fun flush()

    fun onUncaughtException(thread: Thread, e: Throwable)
}
