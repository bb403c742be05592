package app.events2

/**
 * An error that indicates the response was not a valid json object
 *
 * @param body The string representation of the response body
 */
class InvalidResponseError(
  @get:JvmName("getBody") val body: String
) : ApiError() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidResponseError) {
      return false
    }
    // The bodies are compared as exact strings, so a whitespace difference makes two errors
    // unequal.
    return this.body == other.body
  }

  override fun hashCode(): Int {
    return body.hashCode()
  }

  override fun toString(): String {
    // The whole response body is embedded in this string, so a large body produces a long message.
    return "Invalid Response, not a json response: $body"
  }
}
