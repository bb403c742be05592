package app.logging2

class LogLineHandler(@JvmField val level: Int) : (String) -> Unit {
    override fun invoke(partMessage: String) {
        // Every level discards the message part.
    }
}

/**
 * Longest chunk handed to a handler; Logger.dispatch splits longer messages.
 */
internal const val MAX_LOG_LINE_LENGTH = 4000
