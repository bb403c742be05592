/*
 * Refreshes the shared metrics snapshot on a fixed interval while a coroutine scope stays active.
 * Each pass asks for the current session and, if there is one, copies in fresh orientation,
 * battery, connectivity and session fields, then persists the snapshot.
 */
package com.dynatrace.agent.metrics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger
import util.toSafeString

internal class MetricsUpdateLoop(
    private val metricsManager: MetricsManager,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // Compared with NO_SESSION by value, through its overridden equals.
            val session = metricsManager.currentSession()

            if (session != SessionInformationMetrics.NO_SESSION) {
                val orientation = metricsManager.config.application.resources.configuration.orientation
                val connectivityState = metricsManager.config.connectivity.provide()
                val connectivity = connectivityState.networkType.toSafeString()

                // Location fields are untouched here, so values set through updateLocation survive
                // each refresh.
                metricsManager.metrics = metricsManager.metrics.copy(
                    orientation = orientation,
                    batteryLevel = metricsManager.deviceInfo.secondary.getBatteryLevel(),
                    instanceId = session.instanceId,
                    sessionId = session.sessionId,
                    connectivity = connectivity,
                    crashReporting = session.crashReporting,
                    sessionActive = session.sessionActive,
                )
                Logger.log("updated and stored metrics")
                metricsManager.preferenceStore.save(metricsManager.metrics)
            } else {
                Logger.log("cannot update metrics without a session")
            }
            // Runs after both branches, so without a session the loop retries every
            // updateInterval; cancelling the scope also ends the wait.
            delay(metricsManager.updateInterval)
        }
    }
}
