/*
 * Sets up the QAP module's collectors when the module is created. It builds the
 * application-version, device-applications and jailbreak collectors from new objects and from
 * shared services taken from sdkInjector, then registers all three with the collector service. The
 * instance keeps no state, so the collectors outlive this method only through that registration.
 */
package com.meltatec.client.android.sdk.collection.collectors.qap

import com.meltatec.client.android.sdk.collection.collectors.application.InstalledApplicationsRepository
import com.meltatec.client.android.sdk.collection.collectors.qap.applicationVersion.ApplicationVersionCollector
import com.meltatec.client.android.sdk.collection.collectors.qap.deviceApplication.ApplicationsService
import com.meltatec.client.android.sdk.collection.collectors.qap.deviceApplication.DeviceApplicationsCollector
import com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak.JailbreakCollector
import com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak.JailbreakService
import com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak.JailbreakWrapper
import com.meltatec.client.android.sdk.common.moduleFeature.IBCFeature
import com.meltatec.client.android.sdk.di.sdkInjector

class QAPFeature : IBCFeature {

    public override fun onCreateModule() {
        val jailbreakWrapper = JailbreakWrapper()
        // The package manager is read from the cached application, so the cache must already hold
        // it when onCreateModule runs.
        val packageManager = sdkInjector.provideApplicationCache().get().packageManager
        val jailbreakService = JailbreakService(jailbreakWrapper, packageManager)
        val collectorService = sdkInjector.provideCollectorService()
        val applicationVersionCollector = ApplicationVersionCollector()
        val installedApplicationsRepository = InstalledApplicationsRepository()
        val eventsSubscriber = sdkInjector.provideEventsSubscriber()
        // A new InstalledApplicationsRepository is built on each call and paired with the shared
        // events subscriber.
        val applicationsService = ApplicationsService(installedApplicationsRepository, eventsSubscriber)
        val eventBusService = sdkInjector.provideEventBusService()
        val configurationRepository = sdkInjector.provideConfigurationRepository()
        val utils = sdkInjector.provideUtils()
        val deviceApplicationsCollector = DeviceApplicationsCollector(
                applicationsService,
                eventBusService,
                configurationRepository,
                utils
        )
        val jailbreakCollector = JailbreakCollector(jailbreakService)
        // Registration comes last, after every dependency exists, and all three collectors are
        // added in one call.
        collectorService.addCollectors(
                applicationVersionCollector,
                deviceApplicationsCollector,
                jailbreakCollector
        )
    }

}
