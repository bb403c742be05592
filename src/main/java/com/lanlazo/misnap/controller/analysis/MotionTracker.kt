/*
 * Holds the shared motion state that MotionSensorListener updates from linear-acceleration
 * readings: magnitudes, a smoothed delta, recent states, a confirmation window and the published
 * LiveData state. The movement threshold comes from the configured sensitivity. reset returns
 * everything to a not-moving, low-accuracy start.
 */
package com.lanlazo.misnap.controller.analysis

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.lanlazo.misnap.controller.FaceAnalysisController
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.Sensitivity
import sync.ConfirmationWindow
import java.util.concurrent.ConcurrentLinkedDeque

class MotionTracker(context: Context, settings: MiSnapSettings) {
    val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    val logger = LoggerFactory.create()

    /**
     * Null when the device has no linear acceleration sensor.
     */
    val accelerometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    val window = ConfirmationWindow(16)
    val movementThreshold: Float
    val recentStates = ConcurrentLinkedDeque<MotionState>()
    val stateLiveData = MutableLiveData(MotionState.NOT_MOVING)

    var previousMagnitude = 0f
    var magnitude = 0f
    var smoothedDelta = 0f
    var accuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_LOW

    init {
        movementThreshold =
            when (FaceAnalysisController.sensitivityOf(settings.analysis, settings.device)) {
                // NONE uses Float.MAX_VALUE, so no finite smoothed delta exceeds it and the state
                // stays NOT_MOVING. HIGH's lower threshold flags smaller motion than LOW does.
                Sensitivity.NONE -> Float.MAX_VALUE
                Sensitivity.LOW -> 0.25f
                Sensitivity.HIGH -> 0.05f
            }
    }

    /**
     * Declared after the init block, so the listener is built only after movementThreshold has
     * been set.
     */
    val sensorListener = MotionSensorListener(this)

    internal fun reset() {
        if (Looper.getMainLooper().isCurrentThread)
            stateLiveData.value = MotionState.NOT_MOVING
        else
            stateLiveData.postValue(MotionState.NOT_MOVING)
        (window.value as ConcurrentLinkedDeque<*>).clear()

        previousMagnitude = 0f
        magnitude = 0f
        smoothedDelta = 0f

        recentStates.clear()

        // Accuracy goes back to low, so the listener ignores events until onAccuracyChanged
        // reports high again.
        accuracy = SensorManager.SENSOR_STATUS_ACCURACY_LOW
    }
}
