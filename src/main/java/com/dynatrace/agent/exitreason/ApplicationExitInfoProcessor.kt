/*
 * Turns the platform's recorded process exits into events for native crashes and ANRs and hands
 * them to the agent's event dispatcher. sendExitEvents narrows the exit list by a persisted
 * last-exit timestamp, and by reason and the two reporting switches. It then builds a JSON event
 * per remaining exit, pairs it with the exit timestamp, and dispatches it under the given
 * session's ids. After each built event, its timestamp is written back to preferences, which keeps
 * the next call from reporting the same exit twice.
 */
package com.dynatrace.agent.exitreason

import android.app.Application
import android.app.ApplicationExitInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.dynatrace.agent.Agent
import com.dynatrace.agent.AgentEvent
import com.dynatrace.agent.metrics.MetricsManager
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.storage.preference.ExitPreferences
import com.dynatrace.agent.storage.preference.Metrics
import events.EventFactory
import kotlinx.coroutines.flow.first
import logging.Logger
import session.CurrentSession
import time.Clock
import unnamed.CrashReport
import kotlin.collections.m_2

/**
 * Restricted to API 30 and above, since ApplicationExitInfo and its trace stream come from that
 * level.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal class ApplicationExitInfoProcessor(
    private val eventFactory: EventFactory,
    private val preferences: ExitPreferences,
    private val clock: Clock,
    private val appStartTime: Long,
    private val application: Application,
    private val agent: Agent,
    currentSession: CurrentSession,
    private val metrics: MetricsManager,
    private val crashReportingEnabled: Boolean,
    private val anrReportingEnabled: Boolean
) {

    suspend fun sendExitEvents(
        exitInfoList: List<ApplicationExitInfo>,
        session: Metrics
    ) {
        // first() takes the currently stored value, suspending until the flow emits one.
        val lastExitTimestamp = preferences.timestampFlow().first()

        val processTimestamp = clock.now()
        // The cutoff is now minus appStartTime; for example, now 10000 and appStartTime 4000 give
        // 6000, so an exit stamped 5000 is dropped even if it is newer than the stored timestamp.
        val applicationInstallTime = processTimestamp - appStartTime

        val filteredByTimestamp = exitInfoList.filter { info ->
            val timestamp = info.timestamp
            // Both bounds are strict, so an exit whose timestamp equals the saved one is not
            // reported again.
            timestamp > lastExitTimestamp && timestamp > applicationInstallTime
        }

        val filteredByReason = m_2.q0(filteredByTimestamp).filter { info ->
            val isCrash = info.reason == ApplicationExitInfo.REASON_CRASH_NATIVE
            val isAnr = info.reason == ApplicationExitInfo.REASON_ANR
            (isCrash && crashReportingEnabled) || (isAnr && anrReportingEnabled)
        }

        val events = filteredByReason.mapNotNull { info ->
            val event = when (info.reason) {
                ApplicationExitInfo.REASON_CRASH_NATIVE -> {
                    Logger.log("native crash $info")
                    try {
                        // use closes the trace stream after decoding; a null stream gives a null
                        // report and the fallback below.
                        val crashReport = info.traceInputStream?.use { CrashReport.ADAPTER.decode(it) }
                        if (crashReport != null) {
                            eventFactory.createNativeCrashEvent(crashReport, info.description)
                        } else {
                            // The fallback event carries only the crash flag and, when present,
                            // the platform description.
                            val crashEvent = EventFactory.createBaseEvent()
                            crashEvent.put("characteristics.has_crash", true)
                            val description = info.description
                            if (description == null) {
                                Logger.log("applicationExitInfo.description is null")
                            } else {
                                crashEvent.put("exception.message", description)
                            }
                            crashEvent
                        }
                    } catch (e: Exception) {
                        Logger.log("native crash event cannot be created")
                        null
                    }
                }

                ApplicationExitInfo.REASON_ANR -> {
                    Logger.log("anr $info")
                    try {
                        val anrEvent = EventFactory.createBaseEvent()
                        anrEvent.put("characteristics.has_anr", true)
                        if (info.description != null) {
                            anrEvent.put("exception.message", info.description)
                        }
                        val traceInputStream = info.traceInputStream
                        if (traceInputStream != null) {
                            // Reads the full trace text; when extractAnrStackTrace returns an
                            // empty string, the event is still sent, just without a stack trace.
                            val trace = traceInputStream.bufferedReader().use { it.readText() }
                            val stackTrace = EventFactory.extractAnrStackTrace(trace)
                            if (stackTrace.isNotEmpty()) {
                                anrEvent.put("exception.stack_trace", stackTrace)
                            } else {
                                Logger.log("anr threads don't match pattern")
                            }
                        }
                        anrEvent
                    } catch (e: Exception) {
                        Logger.log("anr event cannot be created")
                        null
                    }
                }

                else -> null
            }
            // Keeps the exit's own timestamp, used below as start_time, as the event time and as
            // the saved cutoff.
            event?.let { EventWithTimestamp(it, info.timestamp) }
        }

        // The ids come from the passed Metrics snapshot, with all four flags set to true.
        events.forEach { eventPair ->
            val sessionInfo = SessionInformationMetrics(
                session.instanceId,
                session.sessionId,
                true,
                true,
                true,
                true
            )
            if (sessionInfo == SessionInformationMetrics.NO_SESSION) {
                Logger.log("session is null, discarding event")
            } else {
                val event = eventPair.event
                // Exit events are stamped as instants at the exit time, and the is_api_reported
                // key is removed before dispatch.
                event.put("start_time", eventPair.timestamp)
                event.put("duration", 0)
                event.remove("characteristics.is_api_reported")
                val exitEvent = AgentEvent(
                    agent,
                    event,
                    eventPair.timestamp,
                    sessionInfo,
                    session,
                    null
                )
                agent.eventDispatcher.dispatch(exitEvent)
            }
            // Saved for every built event, dispatched or discarded, so the filter above skips it
            // next time; the value left stored is that of the last event in list order.
            preferences.saveLastExitTimestamp(eventPair.timestamp)
        }
    }
}
