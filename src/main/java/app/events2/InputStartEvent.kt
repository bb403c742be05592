/*
 * Event of type INPUT_START that holds a field, value, name and modification id. Unlike
 * InputEndEvent, the name is required here while the modification id may be null. All are read
 * through getter methods.
 */
package app.events2

import java.util.Date
import java.util.UUID

class InputStartEvent(
  private val field: String?,
  private val value: String,
  private val name: String,
  private val modificationId: String?,
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.INPUT_START

  fun getField(): String? {
    return field
  }

  fun getModificationId(): String? {
    return modificationId
  }

  fun getName(): String {
    return name
  }

  fun getValue(): String {
    return value
  }
}
