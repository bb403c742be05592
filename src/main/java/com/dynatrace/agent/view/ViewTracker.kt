/*
 * Turns the shared view state into one summary event and then resets that state.
 * ViewContextCreator calls reportViewSummary before opening a view, and ViewSummaryFlush calls it
 * on its own, so each open view yields at most one summary.
 */
package com.dynatrace.agent.view

import attributes.SessionAttributes
import com.dynatrace.agent.EventReporter
import com.dynatrace.agent.events.EventDispatcher
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.android.agent.data.SessionHolder
import formatting.CurrencyFormatter
import logging.Logger
import org.json.JSONObject
import time.Clock

class ViewTracker(
    val events: EventDispatcher,
    val clock: Clock,
    val viewState: ViewState,
    val reporter: EventReporter,
) {
    suspend fun reportViewSummary() {
        // With no open view there is nothing to report, and the state is left as it is.
        if (viewState.context == null) {
            return
        }
        val endTime = clock.now()
        // Duration is end minus start in clock units; for example, start 1000 and end 1750 give
        // 750.
        val viewProperties = JSONObject()
            .put("start_time", viewState.startTime)
            .put("duration", endTime - viewState.startTime)
            .put("characteristics.has_view_summary", true)
            .put("error.count", viewState.errorCount)
            .put("error.exception_count", viewState.exceptionCount)
            .put("error.http_4xx_count", viewState.http4xxCount)
            .put("error.http_5xx_count", viewState.http5xxCount)
            .put("error.http_other_count", viewState.httpOtherCount)
            .put("error.request_other_count", viewState.requestOtherCount)
            .put("error.has_crash", viewState.hasCrash)

        val sessionInfo = CurrencyFormatter.sessionInformationOf(SessionHolder.current)
        // Without a session the summary is dropped, but the state below is still reset.
        if (sessionInfo == SessionInformationMetrics.NO_SESSION) {
            Logger.debug("session is null, discarding event")
        } else {
            // The event timestamp is the view's start time, read back from the properties.
            reporter.sendEvent(
                viewProperties,
                viewProperties.getLong("start_time"),
                listOf(SessionAttributes(sessionInfo)),
                null,
            )
        }

        // Clearing the context makes a repeat call return early, and zeroing the counters readies
        // the state for the next view.
        viewState.context = null
        viewState.startTime = 0
        viewState.errorCount = 0
        viewState.exceptionCount = 0
        viewState.http4xxCount = 0
        viewState.http5xxCount = 0
        viewState.httpOtherCount = 0
        viewState.requestOtherCount = 0
        viewState.hasCrash = false

        Logger.debug("created a view summary and closed the current view context")
    }
}
