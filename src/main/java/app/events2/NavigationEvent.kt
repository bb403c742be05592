package app.events2

import java.util.Date
import java.util.UUID

/** The replay's navigation-button event (written from the store's mapper); it has no screenshot. */
class NavigationEvent(
  val navType: NavigationButton,
  id: String = UUID.randomUUID().toString(),
  startTime: Date
) : Event(id, startTime, null, 0L, null) {
  override val type: EventType = EventType.NAVIGATION
}
