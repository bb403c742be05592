/*
 * Holds the current device and app metrics snapshot that other code reads and replaces, plus the
 * copy loaded from preferences. The snapshot starts from configuration and device values, with
 * placeholder location and session fields. MetricsUpdateLoop and updateLocation later swap in
 * modified copies, and both properties are volatile so other threads see each new reference.
 */
package com.dynatrace.agent.metrics

import com.dynatrace.agent.storage.preference.Metrics
import com.dynatrace.agent.storage.preference.PreferenceStore
import device.DeviceInfoManager
import geo.LocationFix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.CurrentSession
import settings.AppConfig
import util.toSafeString
import kotlin.time.Duration.Companion.seconds

internal class MetricsManager(
    internal val preferenceStore: PreferenceStore,
    internal val currentSession: CurrentSession,
    internal val config: AppConfig,
    internal val deviceInfo: DeviceInfoManager,
    private val scope: CoroutineScope,
) {
    var job: Job? = null
    /**
     * The pause MetricsUpdateLoop waits between refreshes.
     */
    internal val updateInterval = 5.seconds

    /**
     * Stays null until the load launched in init finishes, so readers must handle null.
     */
    @Volatile
    var storedMetrics: Metrics? = null

    @Volatile
    var metrics: Metrics = config.application.run {
        // Orientation is read once here; later values come from MetricsUpdateLoop.
        val orientation = resources.configuration.orientation
        Metrics(
            latitude = -1,
            longitude = -1,
            orientation = orientation,
            bundleId = config.appId,
            appName = config.appName,
            debugBuild = config.isDebuggable(this),
            osName = "Android",
            appVersion = config.appVersion,
            packageName = packageName,
            connectivity = config.connectivity.provide().networkType.toSafeString(),
            versionInfo = deviceInfo.primary.profile(),
            batteryLevel = deviceInfo.secondary.getBatteryLevel(),
            instanceId = "",
            sessionId = "",
            crashReporting = false,
            sessionActive = false,
        )
    }

    init {
        scope.launch {
            storedMetrics = preferenceStore.load()
        }
    }

    fun updateLocation(location: LocationFix?) {
        // A null fix resets both coordinates to -1; the copy replaces the whole reference and
        // leaves every other field as it was.
        metrics = metrics.copy(
            latitude = location?.latitude ?: -1,
            longitude = location?.longitude ?: -1,
        )
    }
}
