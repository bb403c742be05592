/*
 * Exposes createSegment from kotlinx.coroutines.sync as a reusable function value returning a
 * SemaphoreSegment.
 */
package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment
import kotlinx.coroutines.sync.createSegment

internal object SegmentFactory {
    val createSegmentFn: (Long, SemaphoreSegment) -> SemaphoreSegment = ::createSegment
}
