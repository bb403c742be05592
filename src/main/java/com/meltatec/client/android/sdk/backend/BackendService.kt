package com.meltatec.client.android.sdk.backend

import com.meltatec.client.android.sdk.backend.communication.Transmitter
import com.meltatec.client.android.sdk.backend.communication.WupJsonAppender
import com.meltatec.client.android.sdk.backend.communication.messaging.Message
import com.meltatec.client.android.sdk.backend.events.MessageType
import com.meltatec.client.android.sdk.backend.events.WupInfoEvent
import com.meltatec.client.android.sdk.common.collection.CollectorService
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.common.wrappers.JsonFactory
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.session.SessionService
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent
import com.meltatec.client.android.sdk.events.StateChangedEvent
import com.meltatec.client.android.sdk.techicalServices.URLFields
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Builds the WUP messages and hands them to the transmitter: while the SDK is STARTED, every
 * wupStatisticsInterval milliseconds, one message with what the collectors gathered (and, first
 * in each session, the static fields); pausing or stopping sends what is left as a mandatory
 * message.
 */
internal class BackendService(
    private val urlFields: URLFields,
    private val sessionService: SessionService,
    private val collectorService: CollectorService,
    private val configurationRepository: ConfigurationRepository,
    private val transmitter: Transmitter,
    private val wupJsonAppender: WupJsonAppender,
    private val jsonFactory: JsonFactory,
    private val eventBusService: IEventBusService
) {
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "BC_WupScheduler").apply { isDaemon = true }
    }
    private var task: ScheduledFuture<*>? = null
    private var wupCounter = 0
    private var staticFieldsPending = false

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun handle(event: NewSessionStartedEvent) {
        scheduler.execute {
            wupCounter = 0
            staticFieldsPending = true
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun handle(event: StateChangedEvent) {
        when (event.state) {
            State.STARTED -> startSending()
            State.PAUSED -> stopSending()
            State.STOPPED -> finish()
            State.STARTING -> {}
        }
    }

    @Synchronized
    private fun startSending() {
        if (task != null) return
        collectorService.startCollectors()
        val interval = configurationRepository.getLong("wupStatisticsInterval").coerceAtLeast(100)
        task = scheduler.scheduleWithFixedDelay({ sendWup(false) }, interval, interval, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    private fun stopSending() {
        val running = task ?: return
        running.cancel(false)
        task = null
        collectorService.stopCollectors()
        scheduler.execute { sendWup(true) }
    }

    /**
     * The run ends: its last message is built before this returns, and nothing of this run reads the
     * collectors (shared by every run) once the next one starts.
     */
    private fun finish() {
        stopSending()
        scheduler.shutdown()
        scheduler.awaitTermination(10, TimeUnit.SECONDS)
    }

    /** Builds and enqueues one message; nothing is sent when there is nothing new. */
    private fun sendWup(mandatory: Boolean) {
        try {
            val message = buildWup() ?: return
            transmitter.enqueue(Message(message.toString(), mandatory, resultHandler))
        } catch (e: Exception) {
            Log.logger.error("Failed to send a wup message", e)
        }
    }

    private fun buildWup(): JSONObject? {
        val sid = sessionService.sessionID ?: return null
        val aggregated = jsonFactory.createJObject()
        if (staticFieldsPending) {
            collectorService.collectStatic().forEach {
                val field = it.toJSONArray()
                wupJsonAppender.appendData(aggregated, field.getString(0), field.get(1), STATIC_FIELDS)
            }
            staticFieldsPending = false
        }
        collectorService.collectContinuous().forEach { (name, items) ->
            val data = JSONArray()
            items.forEach { data.put(it.toJSONArray()) }
            wupJsonAppender.appendData(aggregated, name, data, DATA)
        }
        if (aggregated.length() == 0) return null
        return aggregated
            .put("cid", urlFields.cid)
            .put("csid", sessionService.csid ?: JSONObject.NULL)
            .put("sid", sid)
            .put("ts", System.currentTimeMillis())
            .put("wupCounter", ++wupCounter)
    }

    private val resultHandler = object : Message.ResultHandler {
        override fun onSuccess(timeBeforeRequest: Date, timeAfterResponse: Date, body: String?) {
            eventBusService.publish(WupInfoEvent(timeBeforeRequest, timeAfterResponse, MessageType.Wup, null))
        }

        override fun onFailAttempt(error: Exception, timeBeforeRequest: Date, timeAfterResponse: Date) {
            Log.logger.warning("Wup upload failed: ${error.message}")
            eventBusService.publish(WupInfoEvent(timeBeforeRequest, timeAfterResponse, MessageType.Wup, error))
        }
    }

    private companion object {
        const val STATIC_FIELDS = "static_fields"
        const val DATA = "data"
    }
}
