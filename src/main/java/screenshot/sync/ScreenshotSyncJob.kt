/*
 * Uploads the stored screenshot jobs of one visit, one job at a time. For each job found for the
 * visit, it computes an expiry moment from the retention preference and removes and records jobs
 * past it. Otherwise it reads the image, serializes it into beacon bodies and sends each body
 * through the dispatcher. A job is counted and removed only after its last beacon succeeds with no
 * earlier failure. The countJobs, stopJob and errorJob fields are never reset here, so their
 * values carry over between calls on one instance.
 */
package screenshot.sync

import app.visits.BeaconId
import beacon.BeaconStore
import clock.TimeProvider
import com.tealium.library.t_2
import app.dispatch.TaskDispatcher
import errors.SerializeException
import app.logging2.Logger
import app.events2.BeaconSerializationError
import app.events2.ErrorResult
import app.events2.SuccessResult
import app.monitoring.RemovalReason
import app.beacon.ScreenshotParams
import app.beacon.UploadParams
import preferences.PreferencesProvider
import velnedor.SelfMonitoringEvents
import send.SendResultHandler
import serialization.BeaconSerializer
import app.reason.SendStatus
import storage.ScreenshotStorage
import screenshot.usecase.ScreenshotVisitParams
import store.ScreenshotJobStore

class ScreenshotSyncJob(val beaconStore: BeaconStore,
                        val screenshotJobStore: ScreenshotJobStore,
                        val screenshotStorage: ScreenshotStorage,
                        val beaconSerializer: BeaconSerializer,
                        val beaconSender: TaskDispatcher,
                        val beaconRemover: BeaconStore,
                        val sendResultHandler: SendResultHandler) {

    /**
     * Jobs fully sent and removed, returned as the second value of SyncResult.
     */
    var countJobs = 0
    /**
     * Set when the send result handler returns STOP_ERROR; makes syncVisit return STOP_REQUESTED
     * after the current job.
     */
    var stopJob = false
    /**
     * Set on any other send error; ends the job loop after the current job, so the SyncResult is
     * still returned.
     */
    var errorJob = false

    /**
     * Returns STOP_REQUESTED when a stop arrives, otherwise a SyncResult of non-expired jobs
     * against jobs counted so far.
     */
    fun syncVisit(visitId: String): t_2 {
        // Indexed so the last job of the visit can be recognised when deciding connection reuse.
        val screenshotJobs = beaconStore.findVisits(visitId).withIndex()
        val screenshotJobsCount = screenshotJobs.count()
        var expiredJobs = 0

        for (screenshotJobNumber in screenshotJobs) {
            val screenshotJob = screenshotJobNumber.value

            val isLastScreenshotJobOfVisit = screenshotJobNumber.index == screenshotJobsCount - 1

            // Check if beacon is outdated
            val outdatedRetentionTime =
                (screenshotJobStore.preferencesProvider as PreferencesProvider).preferences.getLong("long_retention_time", Long.MAX_VALUE).let {
                    // Saturating addition: with time 1000 and retention 500 the moment is 1500,
                    // but with the default Long.MAX_VALUE, 1000 > MAX_VALUE - MAX_VALUE, so it
                    // clamps to Long.MAX_VALUE instead of overflowing. A retention of zero or less
                    // skips the clamp.
                    if (it > 0 && screenshotJob.time.time > Long.MAX_VALUE - it) Long.MAX_VALUE else screenshotJob.time.time + it
                }
            val isExpired = (screenshotJobStore.timeProvider as TimeProvider).isExpiredGivenTime(outdatedRetentionTime)

            if (isExpired) {
                // Remove beacon
                (screenshotJobStore.beaconStore as BeaconStore).removeScreenshotJob(BeaconId(screenshotJob.id))
                (screenshotJobStore.removedBeaconStore as ScreenshotJobStore).addRemoved(ActivityClickListener(visitId = screenshotJob.visitId, reason = RemovalReason.REASON_RETENTION_TIME))
                // Reported once per expired job, after its removal has been recorded.
                SelfMonitoringEvents.reportEvent("SRRemovedExpiredBeacon", "visitId=${screenshotJob.visitId}")
            }

            // Expired jobs take the else branch, which skips the errorJob and stopJob checks at
            // the end of the loop body.
            when (if (isExpired) RetentionState.EXPIRED else RetentionState.VALID) {
                RetentionState.VALID -> {
                    // Create payload
                    val screenshotVisitParams = ScreenshotVisitParams(screenshotJob.screenshotId, screenshotJob.visitId)

                    // Read screenshot from internal storage
                    when (val result = screenshotStorage.getImage(screenshotVisitParams)) {
                        is SuccessResult -> {
                            val image = result.data

                            val params = ScreenshotParams(screenshotJob.visitorId, screenshotJob.visitId, image, screenshotJob.screenshotId, screenshotJob.time.time)
                            // Only SerializeException becomes an ErrorResult; any other exception
                            // leaves syncVisit.
                            val serializeResult = try {
                                SuccessResult(beaconSerializer.serialize(params))
                            } catch (e: SerializeException) {
                                ErrorResult(BeaconSerializationError)
                            }
                            when (serializeResult) {
                                is SuccessResult -> {
                                    val beacons = serializeResult.data

                                    // Send beacons
                                    Logger.sync("Syncing ScreenshotJob for visit id: ${screenshotJob.visitId} and image id: ${screenshotJob.screenshotId} - ${image.size} Bytes")

                                    // After one beacon fails, the remaining beacons are still
                                    // sent, but the job is neither counted nor removed.
                                    var beaconFailed = false
                                    for (beaconNumber in beacons.withIndex()) {
                                        // Get beacon bytes
                                        val body = beaconNumber.value

                                        // Keep the connection alive unless this is the last beacon of the visit
                                        val isLastBeacon = beaconNumber.index == beacons.size - 1
                                        // With 3 beacons and a job that is not the visit's last,
                                        // every send keeps the connection; for the last job only
                                        // index 2 sends false.
                                        val keepConnectionAlive = !isLastScreenshotJobOfVisit || !isLastBeacon

                                        // Create payload
                                        val uploadParams = UploadParams(screenshotJob.visitId, body, keepConnectionAlive)

                                        // Send beacon
                                        when (val uploadResult = beaconSender.sendSessionData(uploadParams)) {
                                            is SuccessResult -> {
                                                // The job is counted and removed only after its last
                                                // beacon succeeds and none failed; a failed send leaves
                                                // it stored.
                                                val beaconId = uploadResult.data

                                                // Remove screenshot job in case this was the last beacon
                                                if (isLastBeacon && !beaconFailed) {
                                                    // Update countJobs
                                                    countJobs++

                                                    // Remove screenshot job
                                                    beaconRemover.removeScreenshotJob(BeaconId(screenshotJob.id))
                                                }
                                            }
                                            is ErrorResult -> {
                                                val sendError = uploadResult.error
                                                beaconFailed = true
                                                val message = "Sending data job with id ${screenshotJob.id}"
                                                // Only STOP_ERROR sets stopJob; every other status
                                                // sets errorJob.
                                                when (sendResultHandler.handleSendError(message, sendError)) {
                                                    SendStatus.STOP_ERROR -> {
                                                        Logger.error("Stop received sending beacon")
                                                        // Update state
                                                        stopJob = true
                                                    }
                                                    else -> {
                                                        Logger.error("Error sending beacon")
                                                        // Update state
                                                        errorJob = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                is ErrorResult -> {
                                    // The job stays stored and no flag is set, so the loop
                                    // continues with the next job.
                                    val error = serializeResult.error
                                    Logger.error("Error serializing beacons for screenshot ${screenshotJob.screenshotId}")
                                }
                            }
                        }
                        is ErrorResult -> {
                            // As with serialization errors, the job stays stored and the loop goes
                            // on.
                            val error = result.error
                            Logger.error("Error retrieving screenshot ${screenshotJob.screenshotId} from storage")
                        }
                    }
                }
                else -> {
                    // Expired screenshot job was already removed above
                    expiredJobs++
                    continue
                }
            }

            // errorJob is checked first, so when both flags are set the loop breaks and a
            // SyncResult is returned instead of STOP_REQUESTED.
            if (errorJob) {
                break
            } else if (stopJob) {
                // Returns right away, so the later jobs of the visit stay stored.
                return SyncOutcome.STOP_REQUESTED
            }
        }

        // Expired jobs are left out of the total, as they never count toward countJobs.
        return SyncResult(screenshotJobsCount - expiredJobs, countJobs)
    }

}
