package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

/**
 * Reads every orientation setting from the configuration repository on each call, so a changed
 * configuration value takes effect on the next read.
 */
internal class OrientationCollectorSettings constructor(private val configurationRepository: ConfigurationRepository) :
        InteractionSensorSettings() {

    /**
     * Period between 2 successive samples
     */
    override fun getSamplePeriod() = configurationRepository.getLong("orientationEventsSamplePeriod")

    /**
     * Delay to register the sensor
     */
    override fun getSensorRegistrationDelay() = configurationRepository.getInt("orientationEventsSensorRegistrationDelay")

    /**
     * This key and the precision key have no orientation prefix, unlike the sample period and
     * registration delay keys.
     */
    override fun isMotionAroundTouch(): Boolean = configurationRepository.getBoolean("isMotionAroundTouch")

    /**
     * Returns the number of decimal points sensor samples are rounded to
     */
    override fun getSensorPrecision(): Int = configurationRepository.getInt("sensorsDecimalPrecisionPoints")
}
