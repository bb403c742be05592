/*
 * Groups a visitor and visit id, start and end times, and a removal reason.
 */
package app.reason

import app.monitoring.RemovalReason

data class ReasonBeaconData(
    val visitorId: String,
    val visitId: String,
    val startTime: Long,
    val endTime: Long,
    val reason: RemovalReason
)
