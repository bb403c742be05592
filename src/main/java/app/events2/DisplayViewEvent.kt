package app.events2

import java.util.Date
import java.util.UUID

/** The replay's view displayed event (written from the store's mapper, which reads and writes it). */
class DisplayViewEvent(
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.DISPLAY_VIEW
}
