/*
 * ScreenshotLimitError subtype that wraps a nullable cause. Two instances are equal when their
 * causes are equal, and a null cause hashes to 0.
 */
package app.events2

class ScreenshotSaveError(
  @get:JvmName("getCause") val cause: Throwable?
): ScreenshotLimitError() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScreenshotSaveError) {
      return false
    }

    return this.cause == other.cause
  }

  override fun hashCode(): Int {
    return cause?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ScreenshotError.SaveError(throwable=$cause)"
  }
}
