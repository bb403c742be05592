/*
 * Job parameters giving the last event timestamp to store for a visit.
 */
package app.visit2

import jobs.DataJobBase

data class UpdateTimestampParams(
    val visitId: String,
    val lastEventTimestamp: Long
) : DataJobBase() {

    override fun toString(): String =
        "Params(visitId=$visitId, lastEventTimestamp=$lastEventTimestamp)"
}
