// Stand-in for the fraud-telemetry SDK's base of motion-sensor collectors (missing from the tree, served by no registry): listens to its sensor between start and stop, passes the samples the gate lets through to handleSensorChange, and keeps what that adds in the history buffer while motion is taken around touches, else in its own queue.
package com.meltatec.client.android.sdk.collection

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings
import com.meltatec.client.android.sdk.common.backend.CollectionItem
import com.meltatec.client.android.sdk.common.collection.DataQueue
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import org.json.JSONException

internal abstract class InteractionRelativeSensorEvent<TModel : CollectionItem>(
    private val historyBuffer: DataQueue,
    private val sensorService: SensorService,
    private val sensorGateKeeper: SensorGateKeeper,
    private val sensorThreadHandler: Handler,
    protected val utils: Utils,
    eventBusService: EventBusService,
    private val settings: InteractionSensorSettings
) : ContinuousCollector<TModel>(), SensorEventListener {

    protected val sensorPrecision: Int
        get() = settings.getSensorPrecision()

    abstract fun getSensorFriendlyName(): String

    abstract fun getSensorType(): Int

    abstract fun getSensorTypeString(): String

    @Throws(JSONException::class)
    abstract fun handleSensorChange(event: SensorEvent)

    open fun shouldRecordSample(event: SensorEvent): Boolean =
        sensorGateKeeper.shouldRecord(getSensorType(), event.timestamp, settings.getSamplePeriod())

    override fun start() {
        if (!sensorService.registerListener(this, getSensorType(), settings.getSensorRegistrationDelay(), sensorThreadHandler)) {
            Log.logger.debug("${getSensorFriendlyName()} sensor is not available")
        }
    }

    override fun stop() {
        sensorService.unregisterListener(this)
    }

    protected fun addToBuffer(model: TModel) {
        if (settings.isMotionAroundTouch()) historyBuffer.add(model) else addToQueue(model)
    }

    override fun onSensorChanged(event: SensorEvent) {
        try {
            if (shouldRecordSample(event)) handleSensorChange(event)
        } catch (e: JSONException) {
            Log.logger.error("An error has occurred while handling a ${getSensorFriendlyName()} sample", e)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
