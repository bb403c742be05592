/*
 * Job parameters that pair one visit id with one event, printed under the label Params.
 */
package app.visit

import app.events2.Event
import jobs.DataJobBase

data class EventParams(
    val visitId: String,
    val event: Event,
) : DataJobBase() {

    override fun toString(): String = "Params(visitId=$visitId, event=$event)"
}
