/*
 * Job parameters carrying a visit's events plus a screenshot job count.
 */
package app.visit2

import app.events2.Event as BaseEvent
import jobs.DataJobBase

data class EventsParams(
        val screenshotJobCount: Int,
        val visitId: String,
        val events: List<BaseEvent>
) : DataJobBase() {

    // Hashes in the order visitId, events, screenshotJobCount
    override fun hashCode(): Int {
        // For example, visitId hash 1, events hash 2 and count 3 give (1*31+2)*31+3 = 1026.
        val result = (visitId.hashCode() * 31 + events.hashCode()) * 31
        return screenshotJobCount.hashCode() + result
    }

    override fun toString(): String =
        "Params(visitId=$visitId, events=$events, screenshotJobCount=$screenshotJobCount)"
}
