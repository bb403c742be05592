/*
 * Runs one task under the service's replayFlag mutex, so concurrent calls execute one at a time.
 * It then reports completion to the main process with the task id, whatever the outcome.
 */
package com.dynatrace.android.norlavo.core.executor.services

import android.os.Bundle
import app.command.AgentCommand
import command.Task
import kotlinx.coroutines.sync.withLock
import app.logging2.Logger

suspend fun processTask(service: SecondaryProcessService, task: Task, taskId: Int) =
    service.replayFlag.withLock {
        var result = ServiceSignal.TASK_PROCESSED
        try {
            when {
                // always execute RESET_EMERGENCY_STOP_STATUS
                task.command == AgentCommand.RESET_EMERGENCY_STOP_STATUS -> {
                    // Clearing connected lets later tasks reach taskExecutor again, because the
                    // next branch skips tasks only while it is true.
                    SecondaryProcessService.connected = false
                    Logger.info("---- SecondaryProcessService-> executed $taskId: $task")
                }
                // ignore all other tasks after the service was stopped, unless they are handled commands
                SecondaryProcessService.connected && !service.handledCommands.contains(task.command) -> {
                    Logger.warn("---- SecondaryProcessService-> $taskId: $task not executed, service was previously stopped")
                }
                else -> {
                    // Reached when connected is false or the command is in handledCommands.
                    service.taskExecutor.runTask(task)
                    Logger.info("---- SecondaryProcessService-> executed $taskId: $task")
                }
            }
        } catch (ex: Exception) {
            Logger.error("---- SecondaryProcessService-> failed $taskId: $task processing failed with error: $ex, ignoring task")
        }

        val noResult = Bundle().apply { putInt("taskId", taskId) }
        service.sendToMainProcess(result, noResult)
        // TRACK_EVENT tasks get a second signal with an empty bundle after the per-task one.
        if (task.command == AgentCommand.TRACK_EVENT) {
            service.sendToMainProcess(ServiceSignal.TRACK_TASK_PROCESSED, Bundle())
        }
    }
