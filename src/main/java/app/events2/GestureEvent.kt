package app.events2

import java.util.Date

/**
 * Event triggered by gesture input
 */
class GestureEvent(
  id: String,
  startTime: Date
) : Event(id, startTime, null, 0, null), TimestampedEvent {

  override val type: EventType = EventType.GESTURE

  /**
   * Callers see this list through checkpoints as a read-only view of the same list, so later
   * additions show up there.
   */
  private val _checkpoints = mutableListOf<Checkpoint>()
  /**
   * Checkpoints associated with the gesture event
   */
  val checkpoints: List<Checkpoint>
    get() = _checkpoints

  /**
   * Returns a date that represents when the last checkpoint associated with this event occurs
   */
  override fun getDate(): Date {
    // This throws NoSuchElementException if no checkpoint was added. A start of 1000 ms plus an
    // elapsed time of 250 gives 1250.
    return Date(startTime.time + _checkpoints.last().elapsedTime)
  }

  /**
   * Adds a checkpoint to the gesture
   *
   * @param checkpoint the checkpoint to add
   *
   * @see Checkpoint
   */
  fun addCheckpoint(checkpoint: Checkpoint) {
    _checkpoints.add(checkpoint)
  }
}
