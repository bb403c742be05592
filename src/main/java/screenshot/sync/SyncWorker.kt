/*
 * Uploads stored visit data in one pass over all saved sessions, sending each visit's data jobs,
 * then its screenshots, then its full-session self-monitoring metrics. start() runs upload(),
 * which returns at once when there is no connection and otherwise reads the transmission mode to
 * decide whether screenshots may use the current connection. Results of the job and screenshot
 * steps go through handleSyncResult, which may clear syncEnabled. Once it is cleared, the rest of
 * that visit and every later visit skip all three steps. Sent data jobs and metrics are deleted
 * from storage, and expired jobs are deleted without being sent.
 */
package screenshot.sync

import app.wrapper.AdapterWrapper
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import tracking.beacon.BeaconSender
import beacon.ConnectionType
import beacons.SelfMonitoringBeacon
import app.state.ConfigCache
import cleanup.MetricRemover
import com.dynatrace.agent.storage.db.e_2
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.tealium.library.t_2
import configuration.TransmissionMode
import datajob.DataJobDao
import app.datajob.DataJobRepository
import app.datajob.DeleteDataJobParams
import velnedor.SelfMonitoringEvents
import app.dispatch.TaskDispatcher
import app.imagecache.AdSpaceLoader
import app.logging2.Logger
import metric.SessionMetricType
import model.EmptyBeaconError
import app.events2.ErrorResult
import app.events2.SendError
import model.SessionChunkModel
import app.events2.SuccessResult
import app.monitoring.RemovalReason
import app.dispatch2.MultiTypeHandler
import outcome.Completed
import preferences.AdapterCallback
import app.params.RemoveListParams
import repository.MetricRepository
import app.session2.SelfMonitoringFlags
import app.reason.SendStatus
import store.MetricStore
import table.SessionMetricTable
import time.Clock
import upload.BeaconParams
import app.beacon.UploadParams
import usecase.SyncTask
import app.visit2.PartialSendMarker
import app.visit2.SessionTimestampUpdater
import java.util.Collections

/**
 * Task handling the synchronization of visits and data jobs stored in the database with the server.
 */
class SyncWorker(
    val timestampUpdater: SessionTimestampUpdater,
    val dataJobComponents: AdapterWrapper,
    val screenshotSyncer: PhoneNumberFormatter,
    val metricComponents: e_2,
    val partialSendMarker: PartialSendMarker,
    val connectionMonitor: MultiTypeHandler,
    val transmissionPreferences: AdapterCallback,
    val selfMonitoringPreferences: AdapterCallback
) : SyncTask {

    // indicates if next visits should be synced
    var syncEnabled = true

    /**
     * Handles the updates after [SyncWorker] gets the result of syncing one visit.
     */
    fun handleSyncResult(syncResult: t_2, visit: SessionChunkModel) {
        // SyncOutcome stops all further syncing outright, and a SyncResult stops it only when its
        // sent and total counts differ. Example: 2 of 4 sent on a visit that is not full marks the
        // visit partially sent and clears syncEnabled, while 0 of 0 changes nothing.
        when (syncResult) {
            is SyncOutcome -> syncEnabled = false
            is SyncResult -> {
                // A full visit is never marked partial, and nothing is marked when no item went
                // out.
                if (!visit.isFull() && syncResult.sent > 0) {
                    partialSendMarker.markPartiallySent(visit.getVisitId())
                }
                if (syncResult.sent != syncResult.total) {
                    syncEnabled = false
                }
            }
        }
    }

    /**
     * Runs the sync task, getting all the sessions that need to be synced from the database and sending them to the server.
     */
    override fun start() {
        upload()
    }

    private fun upload() {
        // The cast throws ClassCastException if current holds anything other than a
        // ConnectionType.
        val connectionType = synchronized(connectionMonitor) {
            connectionMonitor.current as ConnectionType
        }
        // With no connection nothing is uploaded, not even metrics, and syncEnabled keeps its
        // value.
        if (connectionType === ConnectionType.NO_CONNECTION) {
            if (Logger.instance != null) {
                // strip characters that are not allowed in log messages
                val sanitized = PaymentTextUtils.replaceAll(
                    "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]",
                    "Device has no internet connection, ignoring sync.",
                    ""
                )
                // When sanitizing changed the message, a separate note says so before the message
                // itself is logged.
                if ("Device has no internet connection, ignoring sync." != sanitized && Logger.instance != null) {
                    Logger.log("Log msg was sanitized as it contains invalid characters")
                }
                val line = "\u2139\ufe0f Info -> " + sanitized
                PaymentTextUtils.logInfo(line, "msg", line)
            }
            return
        }
        val transmissionModeString =
            transmissionPreferences.getPreferences().getString("transmission_mode", null)
        // A missing preference means ALWAYS. A stored name that is not a TransmissionMode constant
        // makes valueOf throw IllegalArgumentException, which ends the run.
        val transmissionMode = if (transmissionModeString == null) {
            TransmissionMode.ALWAYS
        } else {
            TransmissionMode.valueOf(transmissionModeString)
        }
        // These two flags gate only the screenshot step, so data jobs and metrics are sent on any
        // connection.
        val allowAnyConnection = transmissionMode === TransmissionMode.ALWAYS
        val unmeteredConnection = connectionType === ConnectionType.UNMETERED_CONNECTION

        // read saved visits from storage
        val allSessions: List<SessionChunkModel> = timestampUpdater.getAllSessions()

        // Sessions are handled in the order getAllSessions returns them, so a stop on one visit
        // leaves every later visit for a future run.
        for (visit in allSessions) {
            if (syncEnabled) {
                // handle data jobs
                val visitId = visit.getVisitId()
                val jobs = (dataJobComponents.primary as DataJobDao).findByVisitId(visitId)
                var sentJobs = 0
                var expiredJobs = 0
                var syncResult: t_2? = null
                for (job in jobs) {
                    // remove expired data jobs
                    val retention = dataJobComponents.secondary as ConfigCache
                    // The retention preference defaults to Long.MAX_VALUE, so while it is unset
                    // the expiry is Long.MAX_VALUE.
                    val expiresAt = (retention.preferences as AdapterCallback).getPreferences()
                        .getLong("long_retention_time", Long.MAX_VALUE).let {
                            // Adding the retention to the job's time is clamped so it cannot
                            // overflow. Example: a retention of Long.MAX_VALUE and a time of 1000
                            // give 1000 > 0, so the expiry is Long.MAX_VALUE, while a retention of
                            // 60000 and a time of 1000 give 61000. A zero or negative retention is
                            // added without the check.
                            if (it > 0 && job.timestamp.time > Long.MAX_VALUE - it) Long.MAX_VALUE else job.timestamp.time + it
                        }
                    val expired = (retention.clock as Clock).isPast(expiresAt)
                    // An expired job is deleted, its removal is reported with
                    // REASON_RETENTION_TIME and a self-monitoring event names the visit, and the
                    // job is never sent.
                    if (expired) {
                        (retention.repository as DataJobRepository).deleteDataJob(DeleteDataJobParams(job.id))
                        (retention.listener as ConfigCache).notifyRemoved(
                            VisitReasonParams(job.visitId, RemovalReason.REASON_RETENTION_TIME)
                        )
                        SelfMonitoringEvents.report("SRRemovedExpiredBeacon", "visitId=" + job.visitId)
                    }
                    val result = if (expired) {
                        BeaconValidity.EXPIRED
                    } else {
                        BeaconValidity.VALID
                    }
                    // Skipped expired jobs are counted so they are left out of the total.
                    if (result != BeaconValidity.VALID) {
                        expiredJobs++
                        continue
                    }
                    val params = DataJobParams(job)
                    val sender = dataJobComponents.tertiary as AdapterWrapper
                    val dataJob = params.dataJob
                    val syncMsg = "Syncing data job for visit id: " + dataJob.visitId
                    if (Logger.instance != null) {
                        val sanitized = PaymentTextUtils.replaceAll(
                            "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]",
                            syncMsg,
                            ""
                        )
                        if (syncMsg != sanitized && Logger.instance != null) {
                            Logger.log("Log msg was sanitized as it contains invalid characters")
                        }
                        // Unlike the info messages, this sync message goes only to Logger.log,
                        // behind the sync prefix.
                        Logger.log(": \ud83d\udd04 Sync -> " + sanitized)
                    }
                    // Each payload is uploaded under the job's own visit id, and on success the
                    // job row is deleted so it is not sent again.
                    val sendResult = (sender.primary as TaskDispatcher).sendSessionData(
                        UploadParams(dataJob.visitId, dataJob.payload, false)
                    )
                    // On failure, handleError turns the SendError into the SendStatus that decides
                    // whether the job loop goes on.
                    val sendStatus = when (sendResult) {
                        is SuccessResult<*> -> {
                            (sender.secondary as DataJobRepository).deleteDataJob(DeleteDataJobParams(dataJob.id))
                            SendStatus.SUCCESS
                        }
                        is ErrorResult<*> -> {
                            val errorMsg = "Sending data job with id " + dataJob.id
                            (sender.tertiary as AdSpaceLoader).handleError(errorMsg, sendResult.error as SendError)
                        }
                    }
                    // SUCCESS moves on to the next job, and STOP_ERROR records SyncOutcome so the
                    // whole sync halts. NETWORK_ERROR only leaves the job loop. The failed job
                    // still counts in the total without being sent, so handleSyncResult then
                    // clears syncEnabled.
                    when (sendStatus) {
                        SendStatus.SUCCESS -> sentJobs++
                        SendStatus.STOP_ERROR -> {
                            syncResult = SyncOutcome
                            break
                        }
                        SendStatus.NETWORK_ERROR -> break
                    }
                }
                // Expired jobs are left out of the total. Example: 5 jobs, 1 expired and 2 sent
                // before a network error give counts of 4 and 2, which stops syncing. A visit with
                // no jobs gives 0 and 0 and changes nothing.
                handleSyncResult(syncResult ?: SyncResult(jobs.size - expiredJobs, sentJobs), visit)
            }
            // screenshots are synced on unmetered connections, or on any connection in ALWAYS mode
            if (unmeteredConnection || allowAnyConnection) {
                // A stop during this visit's data jobs skips its screenshots, and the screenshot
                // result is handled like the job counts.
                if (syncEnabled) {
                    val result = screenshotSyncer.syncScreenshots(visit.getVisitId())
                    handleSyncResult(result, visit)
                }
            } else if (Logger.instance != null) {
                val sanitized = PaymentTextUtils.replaceAll(
                    "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]",
                    "Device is on a metered connection, ignoring screenshot sync.",
                    ""
                )
                if ("Device is on a metered connection, ignoring screenshot sync." != sanitized && Logger.instance != null) {
                    Logger.log("Log msg was sanitized as it contains invalid characters")
                }
                val line = "\u2139\ufe0f Info -> " + sanitized
                PaymentTextUtils.logInfo(line, "msg", line)
            }
            val sessionVisitId = visit.getVisitId()
            // Once syncing has stopped, this visit's self-monitoring metrics also stay stored.
            if (!syncEnabled) {
                continue
            }
            // The flags come from an int preference that is 0 when unset, and bit 1 decides
            // whether full-session metrics are sent.
            val syncParams = SyncParams(
                sessionVisitId,
                SelfMonitoringFlags(
                    selfMonitoringPreferences.getPreferences().getInt("selfmonitoring", 0)
                )
            )
            // send the full session self-monitoring metrics of the visit
            if (syncParams.flags.bits.get(1)) {
                val metricRepository = metricComponents.b as MetricRepository
                val type = SessionMetricType.FULL_SESSION_METRIC
                val metricTable = (metricRepository.store as MetricStore).table as SessionMetricTable
                // The arguments bind in order: first the metric type's value as a string, then the
                // visit id.
                val metrics = metricTable.m(
                    "type = ? AND visit_id = ?",
                    arrayOf(type.value.toString(), syncParams.visitId),
                    null
                )
                val storedMetrics = SuccessResult(metrics).value
                // When the visit has no stored metrics, there is nothing to send.
                if (storedMetrics.isNotEmpty()) {
                    val beaconParams = BeaconParams(storedMetrics)
                    val beacons = (metricComponents.c as BeaconSender).createBeacons(beaconParams.metrics)
                    val empty = beacons.isEmpty()
                    // Non-empty metrics that yield no beacons give an error result, which skips
                    // sending while sendStatus stays SUCCESS.
                    val beaconsResult = if (empty) {
                        ErrorResult(EmptyBeaconError)
                    } else {
                        SuccessResult(beacons)
                    }
                    var sendStatus = SendStatus.SUCCESS
                    if (beaconsResult is SuccessResult<*>) {
                        @Suppress("UNCHECKED_CAST")
                        for (beacon in beaconsResult.value as List<SelfMonitoringBeacon>) {
                            val sendResult = (metricComponents.e as TaskDispatcher).sendSessionData(
                                UploadParams("", beacon.payload, false)
                            )
                            // The first failed upload ends the beacon loop, so that beacon's
                            // metrics and those of every later beacon stay stored.
                            if (sendResult is ErrorResult<*>) {
                                sendStatus = (metricComponents.f as AdSpaceLoader).handleError(
                                    "Sending beacon for self-monitoring",
                                    sendResult.error as SendError
                                )
                                break
                            }
                            // delete the metrics that were sent with this beacon
                            val removeParams = RemoveListParams(beacon.metrics)
                            val metricRemover = metricComponents.d as MetricRemover
                            val sentMetrics = removeParams.metrics
                            val removalTable = (metricRemover.store as MetricStore).table as SessionMetricTable
                            val ids = sentMetrics.map { it.id.toString() }.toList()
                            // One "?" is added for each sent metric id. Example: ids 7, 8 and 9
                            // give the clause id in (?,?,?) with the arguments "7", "8" and "9".
                            val placeholders = TextUtils.join(",", Collections.nCopies(ids.size, "?")).toString()
                            val whereClause = String.format("id in (%s)", placeholders)
                            (removalTable.a as SQLiteDatabase).delete(
                                removalTable.b as String,
                                whereClause,
                                ids.toTypedArray()
                            )
                        }
                    }
                    val stopError = SendStatus.STOP_ERROR
                    // A stop error here skips to the next visit without clearing syncEnabled, so
                    // later visits still sync.
                    if (sendStatus == stopError) {
                        ErrorResult(stopError)
                        continue
                    }
                }
            }
            SuccessResult(Completed)
        }
    }
}
