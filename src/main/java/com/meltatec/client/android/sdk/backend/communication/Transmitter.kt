/*
 * Posts messages over HTTP on a single per-type executor, retrying each one as a retransmit
 * handler directs. enqueue throws until start has created the executor; stop tells the executor to
 * abort after the handler's flush limit and releases the retry delayer. Each task resets the
 * handler, then posts until a success or until the handler refuses another try, waiting before a
 * retry when the handler asks for it.
 */
package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator
import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.backend.events.MessageType
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.core.Delay
import com.meltatec.client.android.sdk.common.contract.exceptions.InvalidOperationException
import java.io.IOException
import java.util.Date
import javax.net.ssl.SSLException

internal class Transmitter(
    private val httpCommunicator: HttpCommunicator,
    private val retransmitHandler: RetransmitHandler,
    private val transmitterExecutorFactory: TransmitterExecutorFactory,
    private val messageType: MessageType,
    private val retryDelayer: Delay
) {

    private var executor: TransmitterExecutorService? = null

    fun configure(transmitterSettings: TransmitterSettings) =
        retransmitHandler.updateTransmitterSettings(transmitterSettings)

    fun enqueue(data: Message) {

        executor?.let {
            // Captures the executor's thread name so retry log lines show which transmitter is
            // retrying.
            it.submit {
                sendMessageWithRetries(data, it.threadName)
            }
        }
            ?: throw InvalidOperationException("Transmitter is not active. Enqueuing new items is not allowed")
    }

    fun start() {
        executor = transmitterExecutorFactory.create(messageType)
    }

    fun stop() {
        executor?.abortAfter(retransmitHandler.getMaxMessagesToFlush())
        retryDelayer.release()
    }

    private fun sendMessageWithRetries(message: Message, nameOfThread: String) {

        retransmitHandler.reset()

        // Both the message's mandatory flag and the executor's aborted state feed the retry
        // decision; a missing executor counts as not aborted.
        while (retransmitHandler.shouldRetransmit(message.isMandatory, executor?.isAborted() ?: false)) {
            if (retransmitHandler.shouldDelay()) {
                Log.logger.warning("$nameOfThread - Retrying to send message... #${retransmitHandler.getTriesNum()}")
                retryDelayer.wait(retransmitHandler.getNextInterval())
            }

            // Taken before the post so the result handler gets both the start and end time of each
            // attempt.
            val currentTimestamp = Date()
            val resultHandler = message.resultHandler

            when (val response = httpCommunicator.post(message.formatted)) {
                is HttpResponse.Success -> {
                    resultHandler.onSuccess(currentTimestamp, Date(), response.body)
                    return
                }
                is HttpResponse.Failed -> {
                    // Each failure kind maps to an exception: error results with a response code
                    // become IOException, certificate errors become SSLException, and transport
                    // errors pass through unchanged.
                    val exc: Exception = when (response) {
                        is HttpResponse.Failed.ErrorResult ->
                            IOException("Http post failure : responseCode=${response.responseCode}")
                        is HttpResponse.Failed.CommunicationError -> response.exception
                        is HttpResponse.Failed.CertificateError -> SSLException(response.message)
                    }
                    resultHandler.onFailAttempt(exc, currentTimestamp, Date())
                    // Gets the raw response, so the handler sees the failure kind and not only the
                    // mapped exception.
                    retransmitHandler.setRetransmitAttemptFailed(response)
                }
            }
        }
    }
}
