/*
 * Builds the SDK's shared service objects and hands them out from one process-wide holder. Each
 * service sits in a Kotlin lazy field, so nothing is constructed until its provide method, or a
 * service that needs it, is first asked for. After that, every later call on the same injector
 * returns that same object. Dependencies are wired by reading other lazy fields inside the
 * initializers, so the first request pulls in its whole chain: asking for text masking also builds
 * the JSON factory, the configuration repository and utils. The focus manager and context ID cache
 * are not held here; their providers return existing singletons.
 */
package com.meltatec.client.android.sdk.di

import com.meltatec.client.android.sdk.collection.collectors.debugInfoCollector.DebugInfoRepository
import com.meltatec.client.android.sdk.collection.collectors.elements.ElementCategoriesService
import com.meltatec.client.android.sdk.collection.collectors.elements.ReactNativeWorkaroundService
import com.meltatec.client.android.sdk.collection.collectors.elements.ViewService
import com.meltatec.client.android.sdk.common.collection.CollectorRepository
import com.meltatec.client.android.sdk.common.collection.CollectorService
import com.meltatec.client.android.sdk.common.collection.DataQueueFactory
import com.meltatec.client.android.sdk.common.collection.DataQueueRepository
import com.meltatec.client.android.sdk.common.collection.DataQueueService
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchSettings
import com.meltatec.client.android.sdk.common.collection.focusManager.FocusManagerImpl
import com.meltatec.client.android.sdk.common.collection.focusManager.IFocusManager
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.common.core.consent.ConsentRepository
import com.meltatec.client.android.sdk.common.core.context.ContextIDCacheImpl
import com.meltatec.client.android.sdk.common.core.context.IContextIDCache
import com.meltatec.client.android.sdk.common.core.masking.CoordinatesMaskingService
import com.meltatec.client.android.sdk.common.core.masking.TextMaskingService
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.logging.ServerLogClient
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.common.wrappers.JsonFactory
import com.meltatec.client.android.sdk.core.ActivityCache
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.core.hash.HashService
import com.meltatec.client.android.sdk.core.permissions.PermissionService
import com.meltatec.client.android.sdk.core.sessionScheduler.SessionScheduler
import com.meltatec.client.android.sdk.events.EventsSubscriber
import com.meltatec.client.android.sdk.uiFrameworks.MauiService
import com.meltatec.client.android.sdk.wrappers.BuildInfo

/**
 * Kotlin's default lazy is synchronized, so two threads asking for the same service at once still
 * get a single instance per injector. The fields belong to the instance, so a second SdkInjector
 * would build its own separate set of services.
 */
internal class SdkInjector {
    private val dataQueueFactory = lazy { DataQueueFactory() }
    private val dataQueueRepository = lazy { DataQueueRepository() }
    /**
     * Reading both .value calls builds the factory and repository on the first request for the
     * queue service; neither has a provide method, so this service is their only holder.
     */
    private val dataQueueService = lazy { DataQueueService(dataQueueFactory.value, dataQueueRepository.value) }
    private val jsonFactory = lazy { JsonFactory() }
    /**
     * This one repository instance is passed to both masking services, touch settings, the
     * collector service and the element categories service, so they all read the same object.
     */
    private val configurationRepository = lazy { ConfigurationRepository(jsonFactory.value) }
    private val coordinatesMaskingService = lazy { CoordinatesMaskingService(configurationRepository.value) }
    private val utils = lazy { Utils() }
    private val textMaskingService = lazy { TextMaskingService(configurationRepository.value, utils.value) }
    private val eventBusService = lazy { EventBusService() }
    private val touchSettings = lazy { TouchSettings(configurationRepository.value) }
    private val hashService = lazy { HashService() }
    private val buildInfo = lazy { BuildInfo() }

    private val applicationCache = lazy { ApplicationCache() }

    private val collectorRepository = lazy { CollectorRepository() }
    private val collectorService = lazy { CollectorService(collectorRepository.value, configurationRepository.value) }
    private val reactNativeWorkaroundService = lazy { ReactNativeWorkaroundService() }
    /**
     * Receives the same application cache that provideApplicationCache returns and that
     * elementCategoriesService is also given.
     */
    private val permissionService = lazy { PermissionService(applicationCache.value) }
    private val consentRepository = lazy { ConsentRepository() }
    private val activityCache = lazy { ActivityCache() }

    /**
     * Log.getLogger() runs only on the first provideLogger call; its result is kept, and later
     * calls return it without calling getLogger again.
     */
    private val log = lazy { Log.getLogger() }

    private val sessionSchedulerService = lazy { SessionScheduler() }

    private val debugInfoRepository = lazy { DebugInfoRepository() }

    private val mauiService = lazy { MauiService() }

    private val serverLogClient = lazy { ServerLogClient() }

    /**
     * Built on the same event bus instance that provideEventBusService returns, so the subscriber
     * and that provider share one bus.
     */
    private val eventsSubscriber = lazy { EventsSubscriber(eventBusService.value) }

    /**
     * ViewService is created inline and has no field or provider, so it is built once with this
     * service and no other code can reach that instance.
     */
    private val elementCategoriesService = lazy { ElementCategoriesService(applicationCache.value, configurationRepository.value, ViewService()) }

    public fun provideTextMaskingService(): TextMaskingService {
        return textMaskingService.value
    }

    public fun provideTouchSettings(): TouchSettings {
        return touchSettings.value
    }

    public fun provideEventBusService(): EventBusService {
        return eventBusService.value
    }

    public fun provideEventsSubscriber(): EventsSubscriber {
        return eventsSubscriber.value
    }

    /**
     * Returns the FocusManagerImpl object directly rather than a lazy field, so the result is the
     * same whichever injector is asked.
     */
    public fun provideFocusManager(): IFocusManager {
        return FocusManagerImpl
    }

    public fun provideJsonFactory(): JsonFactory {
        return jsonFactory.value
    }

    public fun provideCoordinatesMaskingService(): CoordinatesMaskingService {
        return coordinatesMaskingService.value
    }

    public fun provideDataQueueService(): DataQueueService {
        return dataQueueService.value
    }

    public fun provideConfigurationRepository(): ConfigurationRepository {
        return configurationRepository.value
    }

    public fun provideHashService(): HashService {
        return hashService.value
    }

    public fun provideApplicationCache(): ApplicationCache {
        return applicationCache.value
    }

    public fun providePermissionService(): PermissionService {
        return permissionService.value
    }

    /**
     * As with the focus manager, this reads an existing INSTANCE rather than building one here.
     */
    public fun provideContextIDCache(): IContextIDCache {
        return ContextIDCacheImpl.INSTANCE
    }

    public fun provideActivityCache(): ActivityCache {
        return activityCache.value
    }

    public fun provideLogger(): Log {
        return log.value
    }

    public fun provideConsentRepository(): ConsentRepository {
        return consentRepository.value
    }

    public fun provideBuildInfo(): BuildInfo {
        return buildInfo.value
    }

    public fun provideUtils(): Utils {
        return utils.value
    }

    public fun provideSessionScheduler(): SessionScheduler {
        return sessionSchedulerService.value
    }

    public fun provideCollectorService(): CollectorService {
        return collectorService.value
    }

    public fun provideCollectorRepository(): CollectorRepository {
        return collectorRepository.value
    }

    public fun provideDebugInfoRepository(): DebugInfoRepository {
        return debugInfoRepository.value
    }

    public fun provideReactNativeWorkaroundService(): ReactNativeWorkaroundService {
        return reactNativeWorkaroundService.value
    }

    public fun provideMauiService(): MauiService {
        return mauiService.value
    }

    public fun provideElementCategoriesService(): ElementCategoriesService {
        return elementCategoriesService.value
    }

    public fun provideServerLogClient(): ServerLogClient {
        return serverLogClient.value
    }
}

/** The process-wide injector. */
@get:JvmName("sdkInjectorInstance")
internal val sdkInjector: SdkInjector = SdkInjector()

/**
 * Returns the same object as sdkInjector. Java callers can also reach it through the
 * sdkInjectorInstance getter name set by JvmName.
 */
internal fun getSdkInjector(): SdkInjector = sdkInjector
