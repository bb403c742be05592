package app.events2

/** A line of the replay agent's own log, stored for a visit until it is sent. */
class LogEntry @JvmOverloads constructor(
    val visitId: String,
    val value: String,
    val time: Long = System.currentTimeMillis(),
    val id: Long = 0L
)
