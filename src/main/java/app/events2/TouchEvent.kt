package app.events2

import java.util.Date
import java.util.UUID

/**
 * The replay's touch event (written from the store's mapper): where and how long the screen was touched, the system
 * time of the touch and whether it was part of a rage tap; it has no screenshot.
 */
class TouchEvent(
  val duration: Long,
  val x: Int,
  val y: Int,
  val systemTime: Long,
  id: String = UUID.randomUUID().toString(),
  startTime: Date
) : Event(id, startTime, null, 0L, null) {
  override val type: EventType = EventType.TOUCH

  var isRageTap: Boolean = false
}
