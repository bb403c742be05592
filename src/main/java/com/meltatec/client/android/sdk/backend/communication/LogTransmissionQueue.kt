package com.meltatec.client.android.sdk.backend.communication

/** The LOG transmitter's queue: when full it drops the oldest message silently. */
internal class LogTransmissionQueue(capacity: Int) : TransmissionQueue(capacity) {
    override fun onFullCapacityReached() {
    }
}
