/*
 * Bundles an upload payload, its visit id and a keep-alive flag as job parameters compared by
 * value.
 */
package app.beacon

import jobs.DataJobBase

class UploadParams(
  val visitId: String,
  val data: ByteArray,
  val keepConnectionAlive: Boolean
) : DataJobBase() {
  override fun equals(other: Any?): Boolean {
    return other is UploadParams &&
        other.visitId == visitId &&
        other.data.contentEquals(data) &&
        other.keepConnectionAlive == keepConnectionAlive
  }

  override fun hashCode(): Int {
    var result = visitId.hashCode()
    // contentHashCode pairs with contentEquals in equals, so equal payload bytes held in separate
    // arrays hash alike.
    result = 31 * result + data.contentHashCode()
    result = 31 * result + keepConnectionAlive.hashCode()
    return result
  }
}
