/*
 * Holds a screenshot's md5 string and timestamp, and defines equality, hashing and toString over
 * exactly those two fields.
 */
package app.events2

import java.util.Date

/**
 * Screenshot information
 *
 * Holds information related to a screenshot
 */
class ScreenshotInfo(
  @get:JvmName("getMd5") val md5: String,
  @get:JvmName("getTimestamp") val timestamp: Date
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScreenshotInfo) {
      return false
    }

    if (this.md5 != other.md5) return false
    if (this.timestamp != other.timestamp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = md5.hashCode()
    // Uses the usual multiply-by-31 combination. Because it hashes the same two fields that equals
    // compares, equal instances always produce equal hashes.
    result = 31 * result + timestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "ScreenshotInfo(" +
      "md5=$md5, " +
      "timestamp=$timestamp" +
      ")"
  }
}
