/*
 * Pairs a visit id with a RemovalReason as a DataJobBase parameter.
 */
package screenshot.sync

import app.monitoring.RemovalReason
import jobs.DataJobBase

data class VisitReasonParams(
    val visitId: String,
    val reason: RemovalReason
) : DataJobBase() {
    override fun toString(): String {
        return "Params(visitId=$visitId, reason=$reason)"
    }
}
