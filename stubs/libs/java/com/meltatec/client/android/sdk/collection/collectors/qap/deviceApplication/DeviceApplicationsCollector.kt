// Stand-in for the fraud-telemetry SDK's device-applications collector (missing from the tree, served by no registry): on start it queues each installed application, as installed.
package com.meltatec.client.android.sdk.collection.collectors.qap.deviceApplication

import com.meltatec.client.android.sdk.collection.collectors.application.DeviceApplicationModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.di.sdkInjector

internal class DeviceApplicationsCollector(
    private val applicationsService: ApplicationsService,
    private val eventBusService: EventBusService,
    private val configurationRepository: ConfigurationRepository,
    private val utils: Utils
) : ContinuousCollector<DeviceApplicationModel>() {
    override fun getCollectorID() = CollectorID.DeviceApplications
    override fun getConfigKey() = ConfigKeys.enableDeviceApplicationsCollection
    override fun getFriendlyName() = "deviceApplications"

    override fun start() {
        if (isStarted) return
        val packageManager = sdkInjector.provideApplicationCache().get().packageManager
        for (application in applicationsService.loadApplications(packageManager)) {
            addToQueue(DeviceApplicationModel(contextIDCache.get(), currentEventId, utils.currentTimeMillis(),
                application.name, application.packageName, INSTALLED, application.permissions,
                application.firstInstallTime, application.versionName, application.versionCode))
        }
        isStarted = true
    }

    override fun stop() {
        isStarted = false
    }

    private companion object {
        /** The installation state this stand-in reports: every application it reads is installed. */
        const val INSTALLED = 1
    }
}
