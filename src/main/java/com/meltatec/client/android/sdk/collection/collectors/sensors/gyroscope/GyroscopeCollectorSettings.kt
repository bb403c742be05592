/*
 * Reads gyroscope collection settings from a ConfigurationRepository on each call, so values are
 * never cached here. It fills the InteractionSensorSettings hooks and adds a gyroscope-only
 * threshold.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope

import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository

class GyroscopeCollectorSettings(private val configurationRepository: ConfigurationRepository) :
    InteractionSensorSettings() {

    override fun getSamplePeriod(): Long {
        return configurationRepository.getLong("gyroEventsSamplePeriod")
    }

    override fun getSensorPrecision(): Int {
        // Unlike the other keys, this one has no gyro prefix, so the precision setting is shared
        // across sensors.
        return configurationRepository.getInt("sensorsDecimalPrecisionPoints")
    }

    override fun getSensorRegistrationDelay(): Int{
        return configurationRepository.getInt("gyroEventsSensorRegistrationDelay")
    }

    override fun isMotionAroundTouch(): Boolean {
        return configurationRepository.getBoolean("isMotionAroundTouch")
    }

    /**
     * Not an override, so only callers holding this concrete type can read the threshold.
     */
    fun getThreshold(): Double {
        return configurationRepository.getDouble("gyroEventsThreshold")
    }
}
