package com.meltatec.client.android.sdk.collection

import android.hardware.SensorManager
import android.hardware.Sensor

/** The device's motion and environment sensors. */
internal class SensorService(private val sensorManager: SensorManager?) {
    /** The names of all sensors the device has. */
    fun getSupportedSensors(): List<String> =
        sensorManager?.getSensorList(Sensor.TYPE_ALL)?.map { it.name } ?: emptyList()
}
