package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse

/**
 * The retry rule of one message: the first attempt always runs; after a failure it is retried up
 * to retryCount times, each delay twice the previous one. A certificate error is never retried,
 * and once the transmitter is stopping only mandatory messages are retried.
 */
class RetransmitHandler(private var settings: TransmitterSettings) {
    private var tries = 0
    private var lastFailure: HttpResponse.Failed? = null

    @Synchronized
    fun updateTransmitterSettings(transmitterSettings: TransmitterSettings) {
        settings = transmitterSettings
    }

    @Synchronized
    fun reset() {
        tries = 0
        lastFailure = null
    }

    @Synchronized
    fun shouldRetransmit(isMandatory: Boolean, isAborted: Boolean): Boolean {
        if (tries == 0) return true
        val failure = lastFailure ?: return false
        if (failure is HttpResponse.Failed.CertificateError) return false
        if (isAborted && !isMandatory) return false
        return tries <= settings.retryCount
    }

    @Synchronized
    fun shouldDelay(): Boolean = tries > 0

    @Synchronized
    fun getTriesNum(): Int = tries

    @Synchronized
    fun getNextInterval(): Int = settings.retryIntervalMillis shl (tries - 1).coerceIn(0, 10)

    @Synchronized
    fun setRetransmitAttemptFailed(response: HttpResponse.Failed) {
        lastFailure = response
        tries++
    }

    @Synchronized
    fun getMaxMessagesToFlush(): Int = settings.maxMessagesToFlush
}
