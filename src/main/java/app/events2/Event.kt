package app.events2

import java.util.Date

/** A session-replay event: its id, when it happened, the screenshot taken with it (if any) and the view it concerns. */
abstract class Event(
    val id: String,
    val startTime: Date,
    val screenshotId: String?,
    val screenshotSize: Long,
    val uIMetadata: UiMetadata?
) {
    abstract val type: EventType
}
