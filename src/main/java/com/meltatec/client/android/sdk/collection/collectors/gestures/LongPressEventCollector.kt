/*
 * Turns long presses reported by an emitter into queued events, each holding a context ID, the
 * current event ID, a timestamp from the injected utils and the raw screen coordinates. start
 * registers this collector as the emitter's listener and sets isStarted; stop removes it and
 * clears the flag. Failures while building an event are logged, and that event is dropped.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.logging.Log
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

internal class LongPressEventCollector (
    private val utils: Utils,
    private val longPressEventEmitter: ILongPressEventEmitter
) :
    ContinuousCollector<LongPressEventModel>(), ILongPressEventListener {

    override fun getFriendlyName() = "longPressEvents"

    override fun onLongPress(event: MotionEvent) {
        try {
            val eventID = currentEventId
            // The time is read when the callback runs, not taken from the MotionEvent's own event
            // time.
            val isolatedTimestamp = utils.currentTimeMillis()

            addToQueue(
                LongPressEventModel(
                    contextIDCache.get(), eventID,
                    isolatedTimestamp,
                    event.rawX, event.rawY
                )
            )
        } catch (ex: Throwable) {
            // Catching Throwable keeps any failure in one event from reaching the emitter.
            Log.logger.error("error collecting long press event", ex)
        }
    }

    override fun start() {
        // A second start without a stop throws before setEventListener, so the listener is not
        // registered twice.
        if (isStarted) {
            // Logs the message and returns the exception to throw
            throw PaymentTextUtils.logErrorAndCreate(
                Log.Companion,
                "Long Press events collector is already started. Aborting the start operation.",
                "Long Press events collector is already started. Aborting the start operation."
            )
        }
        longPressEventEmitter.setEventListener(this)
        isStarted = true
    }

    override fun stop() {
        // stop does not check isStarted, so it calls removeEventListener even when start never
        // ran.
        longPressEventEmitter.removeEventListener(this)
        isStarted = false
    }

    override fun getCollectorID() = CollectorID.LongPressEvents
    override fun getConfigKey() = ConfigKeys.isLongPressEvents
}
