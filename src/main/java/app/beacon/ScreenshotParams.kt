/*
 * Holds one screenshot's bytes with its visitor, visit, id and timestamp as job parameters,
 * compared by value.
 */
package app.beacon

import jobs.DataJobBase

class ScreenshotParams(
  val visitorId: String,
  val visitId: String,
  val image: ByteArray,
  val screenshotId: String,
  val time: Long
) : DataJobBase() {
  override fun equals(other: Any?): Boolean {
    return other is ScreenshotParams &&
        other.visitId == visitId &&
        other.visitorId == visitorId &&
        other.image.contentEquals(image) &&
        other.screenshotId == screenshotId &&
        other.time == time
  }

  override fun hashCode(): Int {
    // A 31-multiplier fold over the same five fields that equals compares.
    var result = visitorId.hashCode()
    result = 31 * result + visitId.hashCode()
    result = 31 * result + image.contentHashCode()
    result = 31 * result + screenshotId.hashCode()
    result = 31 * result + time.hashCode()
    return result
  }
}
