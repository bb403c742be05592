/*
 * Repeats, as long as the coroutine scope is active, a 30-second wait followed by enqueuing an
 * AgentCommandRequest for FLOW_SCHEDULER with the scheduler's agentId through LogTag.enqueue.
 * Cancellation notifies the scheduler and ends the loop; any other exception leaves the loop and
 * propagates to the caller.
 */
package com.dynatrace.android.norlavo.core.scheduler

import android.content.Context
import app.command.AgentCommand
import command.AgentCommandRequest
import app.logging2.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import transition.LogTag

internal suspend fun CoroutineScope.syncSchedulerCoroutine(scheduler: SyncScheduler, context: Context) {

    while (isActive) {
        try {

            if (Logger.instance != null) Logger.info("SyncSchedulerCoroutines delaying 30s")
            // The wait comes before the enqueue, so the first request goes out 30 seconds after
            // start.
            delay(30000L)
            if (Logger.instance != null) Logger.info("SyncSchedulerCoroutines enqueuing sync task")
            LogTag.enqueue(
                context,
                AgentCommandRequest(
                    AgentCommand.FLOW_SCHEDULER,
                    scheduler.config.agentId
                )
            )
        } catch (e: CancellationException) {
            Logger.error(" SyncSchedulerCoroutines cancelled: ${e.message}")
            scheduler.onCancelled()
            break
        }
    }
}
