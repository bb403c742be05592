package encoding

/**
 * A media encoder: its pending tasks and the errors it reports (code 1 for a codec error, 0 for any other).
 */
open class MediaEncoder {
    @JvmField
    val pendingTasks: MutableSet<EncoderTask> = HashSet()
    @JvmField
    var lastError: Throwable? = null

    open fun reportError(message: String?, code: Int, error: Throwable) {
        lastError = error
    }
}
