/*
 * Bundles the events to trim with two thresholds: a minimum time defaulting to 10,000 ms and a
 * minimum size of 307,200 (300 × 1024).
 */
package events.trim

import app.events2.Event
import jobs.DataJobBase
import kotlin.time.Duration.Companion.seconds

data class TrimEventsParams(
  val events: List<Event>,
  val minTime: Long = 10L.seconds.inWholeMilliseconds,
  val minSize: Long = 300L * 1024,
) : DataJobBase()
