package app.events2

import java.util.Date
import java.util.UUID

/** A screenshot of a visit waiting to be sent (written from the store's mapper and its callers). */
class ScreenshotJob(
  val visitId: String,
  val visitorId: String,
  val screenshotId: String,
  val time: Date,
  val id: String = UUID.randomUUID().toString()
)
