package app.events2

/**
 * An error that indicates the request had an invalid parameter
 *
 * @property message the message associated with the invalid parameter
 */
class InvalidParameterError(
  @get:JvmName("getMessage") val message: String?
) : ApiError() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is InvalidParameterError) {
      return false
    }

    // The comparison is null-safe, so two errors with null messages are equal.
    return this.message == other.message
  }

  override fun hashCode(): Int {
    // A null message hashes to 0, which keeps this consistent with equals.
    return message?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "APIError.InvalidParameter(message=$message)"
  }
}
