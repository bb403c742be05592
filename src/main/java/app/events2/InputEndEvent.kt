/*
 * Event of type INPUT_END that holds a field, value, duration, name and modification id. The field
 * and the name may be null. All five are private and can be read only through explicit getter
 * methods, and the id defaults to a random UUID.
 */
package app.events2

import java.util.Date
import java.util.UUID

class InputEndEvent(
  private val field: String?,
  private val value: String,
  private val duration: Long,
  private val name: String?,
  private val modificationId: String,
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.INPUT_END

  fun getDuration(): Long {
    return duration
  }

  fun getField(): String? {
    return field
  }

  fun getModificationId(): String {
    return modificationId
  }

  fun getName(): String? {
    return name
  }

  fun getValue(): String {
    return value
  }
}
