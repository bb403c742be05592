package tasks

/**
 * Work that waits for a future to succeed and then runs.
 */
interface PendingTask {
    fun run()
}
