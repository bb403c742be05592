/*
 * Event of type INPUT_KEYSTROKE that holds one keystroke value and a modification id, both read
 * through getter methods. Its id defaults to a random UUID.
 */
package app.events2

import java.util.Date
import java.util.UUID

class InputKeystrokeEvent(
  private val keystrokeValue: String,
  private val modificationId: String,
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.INPUT_KEYSTROKE

  fun getKeystrokeValue(): String {
    return keystrokeValue
  }

  fun getModificationId(): String {
    return modificationId
  }
}
