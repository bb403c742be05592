package app.events2

import java.io.Serializable

/** A log line recorded with a visit (written from its callers). */
class LogEntry(
  val sessionId: String,
  val value: String,
  val time: Long = System.currentTimeMillis(),
  val id: Long = 0L
) : Serializable
