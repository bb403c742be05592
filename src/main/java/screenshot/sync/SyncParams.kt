/*
 * Holds the visit id and self-monitoring flags for one sync job, printed by a fixed toString.
 */
package screenshot.sync

import jobs.DataJobBase
import app.session2.SelfMonitoringFlags

data class SyncParams(val visitId: String, val selfMonitoringFlags: SelfMonitoringFlags):
    DataJobBase() {
    override fun toString(): String {
        return "Params(visitId=$visitId, selfMonitoringFlags=$selfMonitoringFlags)"
    }
}
