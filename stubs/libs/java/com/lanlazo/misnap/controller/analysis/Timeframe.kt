/*
 * Stand-in for the capture SDK's Timeframe (a vendor's internal, not in the tree, not served): the time-ordered buffer
 * of frame samples that the tree's FaceAnalysisController keeps, written from that caller. It holds the samples of the
 * last period (one second, the window the caller looks back over); with PeriodLimit.NoLessThenPeriod it also keeps the
 * newest sample older than that, so the buffer spans no less than the period once it can.
 */
package com.lanlazo.misnap.controller.analysis

import android.util.Range

class Timeframe<T : Timeframe.Timed>(
    private val limit: PeriodLimit,
    private val periodMillis: Long = 1000L
) {
    /** What the buffer orders and ages its events by. */
    interface Timed {
        val timestamp: Long
    }

    /** The buffered events, oldest first; callers lock the buffer while they read it. */
    val events: MutableList<T> = ArrayList()

    @Synchronized
    fun addEvent(event: T) {
        val at = events.indexOfFirst { it.timestamp > event.timestamp }
        if (at < 0) events.add(event) else events.add(at, event)
        val oldestKept = events.last().timestamp - periodMillis
        var expired = events.count { it.timestamp < oldestKept }
        if (limit == PeriodLimit.NoLessThenPeriod && expired > 0) expired--
        repeat(expired) { events.removeAt(0) }
    }

    /** The oldest event of the period before the given time (not the event taken at it), or null. */
    @Synchronized
    fun getEventAt(timestamp: Long): T? =
        events.firstOrNull { it.timestamp < timestamp && it.timestamp >= timestamp - periodMillis }

    /** The newest event in the range that came before its end, or null. */
    @Synchronized
    fun findEventBefore(range: Range<Long>): T? =
        events.lastOrNull { it.timestamp >= range.lower && it.timestamp < range.upper }

    @Synchronized
    fun clearEvents() = events.clear()
}
