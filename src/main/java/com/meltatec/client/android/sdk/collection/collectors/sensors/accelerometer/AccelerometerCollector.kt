/*
 * Turns accelerometer readings into buffered events, keeping a reading only when it differs enough
 * from the reading before it. handleSensorChange measures the distance between the current and
 * previous readings. It compares that distance with a threshold that configure refreshes from the
 * settings. shouldRecordSample admits only three-value events, and start and stop track whether
 * the collector is running.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Handler

import com.meltatec.client.android.sdk.collection.InteractionRelativeSensorEvent
import com.meltatec.client.android.sdk.collection.SensorGateKeeper
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.DataQueue
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

import org.json.JSONException

import kotlin.math.pow
import kotlin.math.sqrt

internal class AccelerometerCollector(
    sensorService: SensorService,
    sensorThreadHandler: Handler,
    sensorGateKeeper: SensorGateKeeper,
    historyBuffer: DataQueue,
    utils: Utils,
    eventBusService: EventBusService,
    private val accelerometerSettings: AccelerometerCollectorSettings
) :
        InteractionRelativeSensorEvent<AccelerometerEventModel>(
                historyBuffer,
                sensorService,
                sensorGateKeeper,
                sensorThreadHandler,
                utils,
                eventBusService,
                accelerometerSettings
        ) {

    companion object {
        private const val sensorFriendlyName = "Accelerometer"
    }

    /**
     * All three start at zero, so the first reading is measured from the origin. For example, (0,
     * 0, 9.8) gives a distance of 9.8.
     */
    private var lastX = 0.0
    private var lastY = 0.0
    private var lastZ = 0.0
    /**
     * Copied from the settings at construction and copied again on each configure call.
     */
    private var threshold = accelerometerSettings.threshold

    /**
     * Called when the configuration is changed, in order to set the new threshold configuration.
     */
    @Synchronized
    override fun configure(configurationRepository: ConfigurationRepository) {
        // The threshold is copied only after the base configuration step has run.
        super.configure(configurationRepository)
        threshold = accelerometerSettings.threshold
    }

    @Throws(JSONException::class)
    override fun handleSensorChange(event: SensorEvent) {
        // Destructuring needs at least three values, or it throws.
        val (xUnTruncated, yUnTruncated, zUnTruncated) = event.values

        // This is the Euclidean distance to the previous reading, not the reading's own magnitude.
        // For example, (0, 0, 9.8) followed by (3, 4, 9.8) gives 5.
        val currentVectorNorm =
                sqrt(
                        (xUnTruncated - lastX).pow(2) +
                                (yUnTruncated - lastY).pow(2) +
                                (zUnTruncated - lastZ).pow(2)
                )

        //Setting last x,y,z values
        lastX = xUnTruncated.toDouble()
        // The previous reading is updated before the threshold check. Each sample is therefore
        // compared with the one just before it, even when that one was not stored.
        lastY = yUnTruncated.toDouble()
        lastZ = zUnTruncated.toDouble()

        // Truncating sensor data.
        val x = utils.truncate(xUnTruncated.toDouble(), sensorPrecision)
        // Only the stored values are truncated; the distance uses full precision.
        val y = utils.truncate(yUnTruncated.toDouble(), sensorPrecision)
        val z = utils.truncate(zUnTruncated.toDouble(), sensorPrecision)

        //Storing only fires that were above the threshold
        if (currentVectorNorm < threshold) return

        // A distance exactly equal to the threshold reaches this point and is stored.
        val currentEventId = currentEventId
        // The sensor's uptime-based timestamp is converted to epoch time before storing.
        val upTimeToEpoch = utils.upTimeToEpoch(event.timestamp)
        addToBuffer(
                AccelerometerEventModel(
                        contextIDCache.get(),
                        currentEventId,
                        upTimeToEpoch,
                        x,
                        y,
                        z
                )
        )
    }

    /**
     * Events with more or fewer than three values are rejected.
     */
    override fun shouldRecordSample(event: SensorEvent): Boolean {
        //Validating the number of sensor values.
        return super.shouldRecordSample(event) && event.values.size == 3
    }

    override fun getConfigKey() = ConfigKeys.isAccelerometerEvents
    override fun getCollectorID() = CollectorID.AccelerometerEvents
    override fun getSensorFriendlyName() = sensorFriendlyName
    override fun getSensorType() = Sensor.TYPE_ACCELEROMETER
    override fun getSensorTypeString(): String = Sensor.STRING_TYPE_ACCELEROMETER

    /**
     * A second start throws. isStarted is set only after super.start returns, so it stays false if
     * the base start throws.
     */
    override fun start() {
        if (isStarted) throw PaymentTextUtils.logErrorAndCreate(
                Log,
                "Accelerometer events collector is already started. Aborting the start operation.",
                "Accelerometer events collector is already started. Aborting the start operation."
        )

        super.start()

        isStarted = true
    }

    /**
     * Unlike start, stop has no check and can be called when the collector is not running.
     */
    override fun stop() {
        super.stop()

        isStarted = false
    }

    override fun getFriendlyName() = "accelerometerEvents"
}
