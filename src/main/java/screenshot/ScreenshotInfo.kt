/*
 * Pairs a screenshot id with its size as a data class value.
 */
package screenshot

data class ScreenshotInfo(val id: String, val size: Long)
