package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

/**
 * The accelerometer collector's settings, read from the repository on each call (like the gyroscope's): sample period,
 * precision, registration delay, motion around touch and the least change that is kept.
 */
class AccelerometerCollectorSettings(private val configurationRepository: ConfigurationRepository) :
    InteractionSensorSettings() {

    override fun getSamplePeriod(): Long = configurationRepository.getLong("accelerometerEventsSamplePeriod")

    override fun getSensorPrecision(): Int = configurationRepository.getInt("sensorsDecimalPrecisionPoints")

    override fun getSensorRegistrationDelay(): Int = configurationRepository.getInt("accelerometerEventsSensorRegistrationDelay")

    override fun isMotionAroundTouch(): Boolean = configurationRepository.getBoolean("isMotionAroundTouch")

    val threshold: Double
        get() = configurationRepository.getDouble("accelerometerEventsThreshold")
}
