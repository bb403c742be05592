package com.meltatec.client.android.sdk.collection.collectors.sensors

/** How a sensor collector samples: the least time between two samples and the sensor's registration delay. */
abstract class SensorCollectorSettings {
    abstract fun getSamplePeriod(): Long

    abstract fun getSensorRegistrationDelay(): Int
}
