package app.visit

import app.events2.Event
import jobs.DataJobBase

/**
 * Equality stays the generated one over visitId and event, which agrees with the hash.
 */
data class SaveEventParams(val visitId: String, val event: Event, ) : DataJobBase() {

    // The hash and the string form list the event before the visit id.
    override fun hashCode(): Int = event.hashCode() * 31 + visitId.hashCode()

    override fun toString(): String = "SaveEventParams(event=$event, visitId=$visitId)"
}
