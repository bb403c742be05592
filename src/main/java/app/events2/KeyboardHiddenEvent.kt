/*
 * Event of type KEYBOARD_HIDDEN that adds no data to the base event; its id defaults to a random
 * UUID.
 */
package app.events2

import java.util.Date
import java.util.UUID

class KeyboardHiddenEvent(
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.KEYBOARD_HIDDEN
}
