/*
 * Holds the minimum start time, minimum size and events chosen for removal.
 */
package events.trim

import app.events2.Event

class TrimResult(
  dropableEvents: List<Event>,
  val minStartTime: Long,
  val minSize: Long,
  val toRemoveEvents: List<Event>,
)
