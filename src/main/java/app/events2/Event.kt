package app.events2

import java.io.Serializable
import java.util.Date

/** The session-replay events' base (written from its subclasses): the event's id, start, screenshot and UI metadata. */
abstract class Event(
  val id: String,
  val startTime: Date,
  val screenshotId: String?,
  val screenshotSize: Long,
  var uIMetadata: UiMetadata?
) : Serializable {
  abstract val type: EventType
}
