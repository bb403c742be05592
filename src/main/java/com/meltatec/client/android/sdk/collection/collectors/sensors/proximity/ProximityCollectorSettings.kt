/*
 * Supplies the proximity collector's sampling period and sensor registration delay, read from the
 * configuration repository on every call rather than cached, so configuration changes show up on
 * the next read.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.proximity

import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

/**
 * Extends SensorCollectorSettings, so unlike the orientation settings it overrides neither the
 * motion-around-touch flag nor the rounding precision.
 */
internal class ProximityCollectorSettings(private val configurationRepository: ConfigurationRepository) : SensorCollectorSettings() {

    /**
     * Period between 2 successive samples
     */
    override fun getSamplePeriod() = configurationRepository.getLong("proximityEventsSamplePeriod")

    /**
     * Delay to register the sensor
     */
    override fun getSensorRegistrationDelay() = configurationRepository.getInt("proximityEventsSensorRegistrationDelay")
}
