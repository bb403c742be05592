// Stand-in for the fraud-telemetry SDK's sensor gate (missing from the tree, served by no registry): lets a sensor's sample through once its sample period has passed since the last one let through.
package com.meltatec.client.android.sdk.collection

class SensorGateKeeper {
    private val lastSampleNanos = HashMap<Int, Long>()

    @Synchronized
    fun shouldRecord(sensorType: Int, timestampNanos: Long, samplePeriodMillis: Long): Boolean {
        val last = lastSampleNanos[sensorType]
        if (last != null && timestampNanos - last < samplePeriodMillis * 1_000_000) {
            return false
        }
        lastSampleNanos[sensorType] = timestampNanos
        return true
    }
}
