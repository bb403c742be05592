/*
 * Opens a new view: it stamps the start time from the tracker's clock and stores a fresh context
 * with a random id in the shared view state.
 */
package com.dynatrace.agent.view

import app.context.AbstractComponentBase
import logging.Logger

class ViewContextCreator(
    private val tracker: ViewTracker,
    private val viewName: String,
    private val detectedName: String?,
) {
    suspend operator fun invoke() {
        // This must run first, since reporting resets the state this method then fills.
        tracker.reportViewSummary()

        val startTime = tracker.clock.now()
        val viewState = tracker.viewState
        viewState.startTime = startTime
        viewState.context = ViewContext(
            id = AbstractComponentBase.randomId(8),
            name = viewName,
            detectedName = detectedName,
        )
        Logger.debug("view context for view name=$viewName detectedName=$detectedName is created")
    }
}
