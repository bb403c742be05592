package app.executor

/** The replay sender's executor, as far as its callers use it: whether it is running. */
class CallbackExecutor {
    @Volatile
    private var running = false

    fun setRunning(running: Boolean) {
        this.running = running
    }
}
