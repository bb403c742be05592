package crash

/** Reports the crash of the running session (the replay's crash adapter calls it). */
interface CrashHandler {
    fun reportCrash()
}
