/*
 * Event of type FRAGMENT that carries a fragment name. Its id defaults to a random UUID, and its
 * toString omits both the id and the startTime.
 */
package app.events2

import java.util.Date
import java.util.UUID

class FragmentEvent(
  id: String = UUID.randomUUID().toString(),
  startTime: Date,
  screenshotId: String? = null,
  screenshotSize: Long = 0L,
  uIMetadata: UiMetadata? = null,
  val fragmentName: String
) : Event(id, startTime, screenshotId, screenshotSize, uIMetadata) {
  override val type: EventType = EventType.FRAGMENT

  override fun toString(): String {
    return "${FragmentEvent::class.java.simpleName}(fragmentName='${fragmentName}', " +
      "screenshotId=$screenshotId, screenshotSize=$screenshotSize, uIMetadata=$uIMetadata)"
  }
}
