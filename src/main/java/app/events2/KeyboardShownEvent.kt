package app.events2

import java.util.Date
import java.util.UUID

/** The replay's keyboard shown event (written from the store's mapper, which reads and writes it). */
class KeyboardShownEvent(
  val keyboardPosition: KeyboardPosition,
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.KEYBOARD_SHOWN
}
