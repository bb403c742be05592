package com.dynatrace.android.internal.api.compose.handler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/**
 * A [task] will be executed after the specific [delayMillis].
 *
 * The [task] will be canceled when the parent [scope] is canceled.
 */
internal suspend fun delayedTask(
    scope: CoroutineScope,
    delayMillis: Long,
    task: () -> Unit,
) {
    // An inactive scope returns here, so the delay is never started and the task never runs.
    if (!scope.isActive) {
        return
    }

    try {
        // If the calling coroutine is cancelled during the wait, delay throws and the task is
        // skipped.
        delay(delayMillis)
    } catch (e: CancellationException) {
        // If the parent scope is canceled, the task needs to be canceled as well.
        return
    }

    // A task throwing CancellationException ends here instead of propagating to the caller.
    try {
        task()
    } catch (e: CancellationException) {
        // Prevent that scope is canceled
    }
}
