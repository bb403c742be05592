/*
 * Job parameters for changing a session's visit id from oldVisitId to newVisitId.
 */
package app.visit2

import jobs.DataJobBase

data class ChangeVisitIdParams(
    val oldVisitId: String,
    val newVisitId: String
) : DataJobBase() {

    override fun toString(): String =
        "Params(oldVisitId=$oldVisitId, newVisitId=$newVisitId)"
}
