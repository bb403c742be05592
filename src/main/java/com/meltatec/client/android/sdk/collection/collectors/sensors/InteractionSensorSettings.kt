package com.meltatec.client.android.sdk.collection.collectors.sensors

/** Settings of a sensor whose samples are kept around touches: also the decimal precision kept. */
abstract class InteractionSensorSettings : SensorCollectorSettings() {
    abstract fun getSensorPrecision(): Int

    abstract fun isMotionAroundTouch(): Boolean
}
