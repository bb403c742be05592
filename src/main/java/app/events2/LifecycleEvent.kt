package app.events2

import java.util.Date
import java.util.UUID

/** The replay's app lifecycle event, foreground or background (written from the store's mapper); it has no screenshot. */
class LifecycleEvent(
  val action: AppLifecycleTransition,
  id: String = UUID.randomUUID().toString(),
  startTime: Date
) : Event(id, startTime, null, 0L, null) {
  override val type: EventType = EventType.LIFECYCLE
}
