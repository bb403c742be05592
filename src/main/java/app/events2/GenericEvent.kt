/*
 * Event whose type comes from the caller rather than being fixed by its class; the getter returns
 * the constructor's eventType.
 */
package app.events2

import java.util.Date
import java.util.UUID

class GenericEvent(
  private val eventType: EventType,
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType
    get() = eventType
}
