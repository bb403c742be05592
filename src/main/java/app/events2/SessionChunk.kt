package app.events2

import org.json.JSONObject
import java.io.Serializable

/**
 * SessionChunk
 *
 * A chunk of session data
 *
 * @property visitorId the visitor id
 * @property visitId the visit id
 * @property events the set of events
 * @property screenshots the set of screenshots
 * @property logs the set of logs
 * @property serializedData the serialized data
 * @property startTime the start time of the chunk
 * @property endTime the end time of the chunk
 * @property dataVersion The version of the data
 */
class SessionChunk(
  @get:JvmName("getVisitorId") val visitorId: String,
  @get:JvmName("getVisitId") val visitId: String,
  @get:JvmName("getEvents") val events: Set<Event>,
  @get:JvmName("getScreenshots") val screenshots: HashSet<ScreenshotInfo>,
  @get:JvmName("getLogs") val logs: MutableSet<LogEntry>,
  @get:JvmName("getSerializedData") val serializedData: JSONObject,
  @get:JvmName("getStartTime") val startTime: Long,
  @get:JvmName("getEndTime") val endTime: Long,
  @get:JvmName("getDataVersion") var dataVersion: Int
) : Serializable {

  /**
   * dataVersion is mutable and part of both equals and hashCode. Changing it while the chunk sits
   * in a hash-based collection makes the chunk unfindable there.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionChunk) {
      return false
    }

    if (this.visitorId != other.visitorId) return false
    if (this.visitId != other.visitId) return false
    // Set equality ignores order and depends on the equals of Event, ScreenshotInfo and LogEntry.
    if (this.events != other.events) return false
    if (this.screenshots != other.screenshots) return false
    if (this.logs != other.logs) return false
    // JSONObject does not override equals or hashCode, so this matches only when both chunks share
    // the same instance.
    if (this.serializedData != other.serializedData) return false
    if (this.startTime != other.startTime) return false
    if (this.endTime != other.endTime) return false

    return this.dataVersion == other.dataVersion
  }

  override fun hashCode(): Int {
    var result = visitorId.hashCode()
    result = 31 * result + visitId.hashCode()
    result = 31 * result + events.hashCode()
    result = 31 * result + screenshots.hashCode()
    result = 31 * result + logs.hashCode()
    result = 31 * result + serializedData.hashCode()
    result = 31 * result + startTime.hashCode()
    result = 31 * result + endTime.hashCode()
    result = 31 * result + dataVersion.hashCode()
    return result
  }

  override fun toString(): String {
    // The output includes every event, screenshot, log and the serialized data, so it can be very
    // long.
    return "SessionChunk(" +
      "visitorId=$visitorId, " +
      "visitId=$visitId, " +
      "events=$events, " +
      "screenshots=$screenshots, " +
      "logs=$logs, " +
      "serializedData=$serializedData, " +
      "startTime=$startTime, " +
      "endTime=$endTime, " +
      "dataVersion=$dataVersion" +
      ")"
  }
}
