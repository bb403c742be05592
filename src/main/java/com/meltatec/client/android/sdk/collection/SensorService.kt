package com.meltatec.client.android.sdk.collection

import android.hardware.SensorManager
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.os.Handler

/** The device's motion and environment sensors. */
internal class SensorService(private val sensorManager: SensorManager?) {
    /** The names of all sensors the device has. */
    fun getSupportedSensors(): List<String> =
        sensorManager?.getSensorList(Sensor.TYPE_ALL)?.map { it.name } ?: emptyList()

    /** Listens to the default sensor of the type on the handler's thread; false when the device has none. */
    fun registerListener(listener: SensorEventListener, sensorType: Int, delayMicros: Int, handler: Handler): Boolean {
        val sensor = sensorManager?.getDefaultSensor(sensorType) ?: return false
        return sensorManager.registerListener(listener, sensor, delayMicros, handler)
    }

    fun unregisterListener(listener: SensorEventListener) {
        sensorManager?.unregisterListener(listener)
    }
}
