/*
 * Closes any open view by having the tracker report and reset its summary.
 */
package com.dynatrace.agent.view

class ViewSummaryFlush(private val tracker: ViewTracker) {

    suspend operator fun invoke() {
        tracker.reportViewSummary()
    }
}
