package com.dynatrace.agent.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

// Runs the task after the delay, unless the scope is no longer active or gets cancelled first.
class DelayedTask(
    private val delay: Long,
    private val task: () -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Do nothing if the scope was already cancelled, so the delay is never started.
        if (!scope.isActive) {
            return
        }

        // Cancellation during the delay ends the call quietly; the task then never runs.
        try {
            delay(delay)
        } catch (e: CancellationException) {
            return
        }

        // A cancellation thrown by the task itself is also swallowed.
        try {
            task.invoke()
        } catch (e: CancellationException) {
            return
        }
    }
}
