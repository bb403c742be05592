/*
 * Transmission queue that adds only an error log, through the injected logger, when its base
 * reports full capacity.
 */
package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.common.logging.Log

internal class WupTransmissionQueue(private val log: Log = Log.logger, capacity: Int) : TransmissionQueue(capacity) {

    override fun onFullCapacityReached() {
        log.error("Buffer overflow, discarding oldest message")
    }
}
