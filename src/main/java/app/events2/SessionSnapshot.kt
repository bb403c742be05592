/*
 * Immutable, serializable snapshot of a visit: the visitor and visit ids, device height and width,
 * the partially-sent and crash flags, the last event time and a RecordingState. Since every field
 * is a val, withLastEventTimestamp returns a new snapshot rather than changing this one. Each is*
 * helper tests sessionState against one RecordingState value. Equality and hashing cover all eight
 * fields.
 */
package app.events2

import java.io.Serializable

/**
 * Session snapshot
 *
 * A snapshot of session data and state
 */
class SessionSnapshot(
  @get:JvmName("getVisitorId") val visitorId: String,
  @get:JvmName("getVisitId") val visitId: String,
  @get:JvmName("getDeviceHeight") val deviceHeight: Int,
  @get:JvmName("getDeviceWidth") val deviceWidth: Int,
  @get:JvmName("isPartiallySent") val isPartiallySent: Boolean,
  @get:JvmName("getDidCrash") val didCrash: Boolean,
  @get:JvmName("getLastEventTimestamp") val lastEventTimestamp: Long?,
  @get:JvmName("getSessionState") val sessionState: RecordingState
) : Serializable {

  companion object {
    /**
     * Returns a copy of the given SessionSnapshot with a new value of [lastEventTimestamp]
     * @param sessionSnapshot the snapshot to copy
     * @param lastEventTimestamp the new value of [lastEventTimestamp]
     * @return a session starting with the given settings copied and updated lastEventTimestamp
     */
    fun withLastEventTimestamp(
      sessionSnapshot: SessionSnapshot,
      lastEventTimestamp: Long?
    ): SessionSnapshot {
      // Copies the other seven fields by name, so any field added to the constructor must also be
      // passed here, or this call no longer compiles. Passing null clears the timestamp.
      return SessionSnapshot(
        visitorId = sessionSnapshot.visitorId,
        visitId = sessionSnapshot.visitId,
        deviceHeight = sessionSnapshot.deviceHeight,
        deviceWidth = sessionSnapshot.deviceWidth,
        isPartiallySent = sessionSnapshot.isPartiallySent,
        didCrash = sessionSnapshot.didCrash,
        lastEventTimestamp = lastEventTimestamp,
        sessionState = sessionSnapshot.sessionState
      )
    }
  }
  /**
   * Reads only sessionState and ignores the didCrash flag, so the two can differ.
   */
  fun isCrashed(): Boolean {
    return sessionState == RecordingState.CRASH
  }

  /**
   * TRIM_CRASH is a separate state, so isCrashed returns false for a snapshot in it.
   */
  fun isTrimCrash(): Boolean {
    return sessionState == RecordingState.TRIM_CRASH
  }

  fun isRecording(): Boolean {
    return sessionState == RecordingState.RECORDING
  }

  fun isFull(): Boolean {
    return sessionState == RecordingState.FULL
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionSnapshot) {
      return false
    }

    if (this.visitorId != other.visitorId) return false
    if (this.visitId != other.visitId) return false
    if (this.deviceHeight != other.deviceHeight) return false
    if (this.deviceWidth != other.deviceWidth) return false
    if (this.isPartiallySent != other.isPartiallySent) return false
    if (this.didCrash != other.didCrash) return false

    // The nullable Longs are compared by value, so two null timestamps count as equal.
    if (this.lastEventTimestamp != other.lastEventTimestamp) return false

    return this.sessionState == other.sessionState
  }

  /**
   * Combines the fields in the same order equals checks them. The Ints are added directly and a
   * null timestamp contributes 0; for example, deviceHeight 800 adds 800 after multiplying the
   * running result by 31.
   */
  override fun hashCode(): Int {
    var result = visitorId.hashCode()
    result = 31 * result + visitId.hashCode()
    result = 31 * result + deviceHeight
    result = 31 * result + deviceWidth
    result = 31 * result + isPartiallySent.hashCode()
    result = 31 * result + didCrash.hashCode()
    result = 31 * result + (lastEventTimestamp?.hashCode() ?: 0)
    result = 31 * result + sessionState.hashCode()
    return result
  }

  override fun toString(): String {
    // The output begins with "Session(" rather than the class name.
    return "Session(" +
      "visitorId=$visitorId, " +
      "visitId=$visitId, " +
      "deviceHeight=$deviceHeight, " +
      "deviceWidth=$deviceWidth, " +
      "isPartiallySent=$isPartiallySent, " +
      "didCrash=$didCrash, " +
      "lastEventTimestamp=$lastEventTimestamp, " +
      "sessionState=$sessionState" +
      ")"
  }
}
