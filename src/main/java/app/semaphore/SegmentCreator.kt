/*
 * Exposes createSegment from kotlinx.coroutines.sync as a function value taking a Long and a
 * SemaphoreSegment.
 */
package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment
import kotlinx.coroutines.sync.createSegment

internal object SegmentCreator {
    val createSegmentFn: (Long, SemaphoreSegment) -> SemaphoreSegment = ::createSegment
}
