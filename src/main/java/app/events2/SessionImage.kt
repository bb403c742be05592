package app.events2

import java.io.Serializable

/**
 * SessionImage
 *
 * An association between a visit and a screenshot
 *
 * @property visitId the visit id
 * @property screenshotId the screenshot id
 */
class SessionImage(
  @get:JvmName("getVisitId") val visitId: String,
  @get:JvmName("getScreenshotId") val screenshotId: String,
  @get:JvmName("getId") val id: String
) : Serializable {

  /**
   * All three fields must match. Two associations of the same visit and screenshot with different
   * ids are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionImage) {
      return false
    }

    if (this.visitId != other.visitId) return false
    if (this.screenshotId != other.screenshotId) return false
    return this.id == other.id
  }

  override fun hashCode(): Int {
    // Uses the same three fields as equals, so equal instances hash alike.
    var result = visitId.hashCode()
    result = 31 * result + screenshotId.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "SessionImage(" +
      "visitId=$visitId, " +
      "screenshotId=$screenshotId, " +
      "id=$id" +
      ")"
  }
}
