package screenshot.sync

import app.wrapper.AdapterWrapper
import tracking.beacon.BeaconSender
import app.state.ConfigCache
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import app.datajob.DataJobHolder
import app.datajob.DataJobRepository
import app.dispatch.TaskDispatcher
import app.imagecache.AdSpaceLoader
import app.logging2.Logger
import model.DataJob
import app.events2.ErrorResult
import app.events2.ScreenshotJob
import app.events2.SendError
import app.events2.SessionChunk
import app.events2.SuccessResult
import app.session4.ImageRequest
import app.beacon.UploadParams
import app.visit2.PartialSendMarker
import app.visit2.SessionTimestampUpdater
import visitevents.VisitEventStore
import java.util.Date

/**
 * Sends session data to the server.
 */
internal class SessionDataSender(
    val sessionCallback: ImageRequest,
    val actionHolder: SessionTimestampUpdater,
    val multiAdapterCache: ImageRequest,
    val actionCallback: PartialSendMarker,
    val settingsCallback: BeaconSender,
    val payloadEncoder: ConfigCache,
    val dataJobDispatcher: TaskDispatcher,
    val visitEventStore: VisitEventStore,
    val dataJobCallback: AdapterWrapper,
    val dataJobRepository: DataJobRepository,
    val multiTypeHandler: PhoneNumberFormatter,
    val adSpaceLoader: AdSpaceLoader,
    val dataCallback: ImageRequest,
    val adapterActionLogCallback: ConfigCache
) {
    /**
     * Stores one screenshot job per screenshot in the chunk, optionally starts screenshot sync,
     * then deletes the chunk's events. A failed save is only logged: the loop goes on, and the
     * events are still deleted.
     */
    fun processVisit(sessionChunk: SessionChunk, saveVisit: Boolean) {
        for (screenshot in sessionChunk.getScreenshots()) {
            val saveResult = dataJobCallback.saveScreenshot(
                ScreenshotJob(
                    sessionChunk.getVisitId(),
                    sessionChunk.getVisitorId(),
                    screenshot.md5,
                    screenshot.timestamp
                )
            )
            if (saveResult is ErrorResult<*>) {
                val err = "Error storing screenshot job for screenshot ${screenshot.md5}: ${saveResult.error}"
                // Sanitizing and logging are skipped entirely when no Logger instance exists.
                if (Logger.instance != null) {
                    // strip characters that are not allowed in log messages
                    val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]", err, "")
                    if (err != sanitized && Logger.instance != null) {
                        Logger.log("Log msg was sanitized as it contains invalid characters")
                    }
                    // The prefix is added after sanitizing, so the pattern does not strip its
                    // symbol.
                    val line = "\u274c Error -> " + sanitized
                    PaymentTextUtils.logError(line, "msg", line)
                }
            }
        }

        if (saveVisit) {
            multiTypeHandler.syncScreenshots(sessionChunk.getVisitId())
        }

        // Passes a new list, independent of the chunk's own event collection.
        visitEventStore.deleteEvents(ArrayList(sessionChunk.getEvents()))
    }

    /**
     * Creates and sends data beacons to the server from the payloads parameter.
     *
     * @param payloads a list of session payloads to be sent to the server part of beacons.
     * @param sessionChunk the session chunk that is to be sent.
     */
    fun sendBeacons(payloads: List<ByteArray>, sessionChunk: SessionChunk) {
        // The visit is marked before any send, so it counts as partially sent even if the first
        // beacon fails.
        actionCallback.markPartiallySent(sessionChunk.getVisitId())
        if (payloads.isNotEmpty()) {
            // Payloads are sent from the end backwards, one per recursion level. With [a, b, c], c
            // is sent and the call recurses with [a, b]; b is sent and it recurses with [a]; a is
            // sent and it recurses with []; with no payload left, processVisit(chunk, true) runs.
            // remove matches ByteArray by reference.
            val subList = payloads.toMutableList()
            val sendResult = dataJobDispatcher.sendSessionData(
                UploadParams(
                    sessionChunk.getVisitId(),
                    subList.last(),
                    false
                )
            )
            when (sendResult) {
                is SuccessResult<*> -> {
                    subList.remove(payloads.last())
                    sendBeacons(subList, sessionChunk)
                }
                is ErrorResult<*> -> {
                    // On failure, screenshot jobs are stored and events deleted, but screenshot
                    // sync is not started.
                    processVisit(sessionChunk, false)
                    // The cast assumes every failure carries a SendError, and the returned status
                    // is not used here.
                    adSpaceLoader.handleError(
                        "Sending data beacon from session with visitId ${sessionChunk.getVisitId()}",
                        sendResult.error as SendError
                    )

                    // store the beacons that were not sent as data jobs
                    for (payload in subList) {
                        // subList still holds the payload whose send just failed, so it is saved
                        // as a job too. Each job is dated with the chunk's start time.
                        val dataJob = DataJob(payload, sessionChunk.getVisitId(), Date(sessionChunk.getStartTime()))
                        val saveResult = dataJobRepository.insertDataJob(DataJobHolder(dataJob))
                        if (saveResult is ErrorResult<*>) {
                            val err = "Error saving data job for beacon ${sessionChunk.getVisitId()}: ${saveResult.error}"
                            if (Logger.instance != null) {
                                val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/$-]", err, "")
                                if (err != sanitized && Logger.instance != null) {
                                    Logger.log("Log msg was sanitized as it contains invalid characters")
                                }
                                val line = "\u274c Error -> " + sanitized
                                PaymentTextUtils.logError(line, "msg", line)
                            }
                        }
                    }
                }
            }
        } else {
            processVisit(sessionChunk, true)
        }
    }
}
