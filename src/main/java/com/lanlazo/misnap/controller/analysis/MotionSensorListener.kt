/*
 * Turns linear-acceleration readings into a MOVING or NOT_MOVING state stored on a shared
 * MotionTracker. Each three-axis event updates the magnitude, a decaying smoothed change and a
 * sliding history. The state reaches the tracker's LiveData only after two consecutive readings
 * agree. Readings are ignored unless sensor accuracy is high, and any drop in accuracy resets the
 * tracker.
 */
package com.lanlazo.misnap.controller.analysis

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

private const val X_INDEX = 0
private const val Y_INDEX = 1
private const val Z_INDEX = 2

/**
 * Cap on tracker.recentStates: once 25 entries are held, the oldest is dropped before each add.
 */
private const val SLIDING_WINDOW_SIZE = 25

// Number of consecutive readings that must agree before the state is published
private const val CONFIRMATION_REQUIRED_FRAMES = 2

class MotionSensorListener(private val tracker: MotionTracker) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        tracker.accuracy = accuracy

        // Any accuracy below high logs and resets the tracker, which also sets accuracy back to
        // low, so events are dropped until the sensor reports high again.
        if (tracker.accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            tracker.logger.log("DMDUS")
            tracker.reset()
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.values != null) {
            // We only care about listening to the accelerometer if the accuracy is reliable
            if (tracker.accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                return

            try {
                // Events that do not carry exactly three values are ignored.
                if (event.values.count() == 3) {
                    tracker.previousMagnitude = tracker.magnitude
                    tracker.magnitude = sqrt(
                        event.values[X_INDEX].pow(2)
                            + event.values[Y_INDEX].pow(2)
                            + event.values[Z_INDEX].pow(2)).toFloat()

                    val movement = tracker.magnitude - tracker.previousMagnitude
                    // The previous delta decays by 0.9 before the change is added; for example, a
                    // previous 0.1 and a change of -0.2 give |0.09 - 0.2| = 0.11, which is then
                    // compared with the threshold.
                    tracker.smoothedDelta = abs(tracker.smoothedDelta * 0.9f + movement)

                    val motionState =
                        if (tracker.smoothedDelta > tracker.movementThreshold) MotionState.MOVING
                        else MotionState.NOT_MOVING

                    try {
                        if (tracker.recentStates.size == SLIDING_WINDOW_SIZE)
                            tracker.recentStates.pollFirst()

                        tracker.recentStates.addLast(motionState)
                        @Suppress("UNCHECKED_CAST")
                        with(tracker.window.value as ConcurrentLinkedDeque<MotionState>) {
                            if (size == CONFIRMATION_REQUIRED_FRAMES)
                                pollFirst()
                            addLast(motionState)

                            if (size < CONFIRMATION_REQUIRED_FRAMES) return
                            if (any { it != motionState }) return
                        }

                        val mutableLiveData = tracker.stateLiveData
                        if (motionState != mutableLiveData.value) {
                            // Setting value directly requires the main thread, so other threads
                            // use postValue, which delivers the change later on the main thread.
                            if (Looper.getMainLooper().isCurrentThread)
                                mutableLiveData.value = motionState
                            else
                                mutableLiveData.postValue(motionState)
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
