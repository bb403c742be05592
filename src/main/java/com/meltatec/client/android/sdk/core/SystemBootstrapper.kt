package com.meltatec.client.android.sdk.core

import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import com.meltatec.client.android.sdk.backend.BackendService
import com.meltatec.client.android.sdk.backend.communication.RetransmitHandler
import com.meltatec.client.android.sdk.backend.communication.Transmitter
import com.meltatec.client.android.sdk.backend.communication.TransmitterExecutorFactory
import com.meltatec.client.android.sdk.backend.communication.TransmitterSettings
import com.meltatec.client.android.sdk.backend.communication.WupJsonAppender
import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator
import com.meltatec.client.android.sdk.backend.events.MessageType
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventsCollector
import com.meltatec.client.android.sdk.collection.collectors.context.ContextChangeCollector
import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector
import com.meltatec.client.android.sdk.collection.collectors.library.LibraryVersionCollector
import com.meltatec.client.android.sdk.collection.collectors.library.SourceCollector
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformCollector
import com.meltatec.client.android.sdk.collection.collectors.os.OSCollector
import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageCollector
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListCollector
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.WupInfoEventHandler
import com.meltatec.client.android.sdk.contract.filterNotExpiredPins
import com.meltatec.client.android.sdk.core.device.HardwareService
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.core.session.SessionService
import com.meltatec.client.android.sdk.di.SdkInjector
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEventHandler
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEventHandler
import com.meltatec.client.android.sdk.techicalServices.URLFields
import com.meltatec.client.android.sdk.techicalServices.events.ClientEventService
import com.meltatec.client.android.sdk.wrappers.Locale
import com.meltatec.client.android.sdk.wrappers.TimeZone

/** Builds the running SDK for one start: collectors, session, uploads and their event wiring. */
internal class SystemBootstrapper(
    private val injector: SdkInjector,
    private val stateService: StateService,
    private val clientEventService: ClientEventService
) {
    lateinit var sessionService: SessionService
        private set
    private lateinit var transmitter: Transmitter
    private lateinit var stateTracker: ApplicationStateTracker
    lateinit var application: Application
        private set

    fun bootstrap(application: Application, urlFields: URLFields, options: ExtendedOptions?) {
        this.application = application
        val eventBus = injector.provideEventBusService()
        val subscriber = injector.provideEventsSubscriber()
        val configuration = injector.provideConfigurationRepository()
        val utils = injector.provideUtils()
        val buildInfo = injector.provideBuildInfo()
        injector.provideApplicationCache().set(application)

        sessionService = SessionService(stateService, eventBus, injector.provideContextIDCache())
        transmitter = Transmitter(
            HttpCommunicator(
                urlFields, WUP_PATH, filterNotExpiredPins(options?.serverCertificatePins ?: emptyList()),
                options?.externalHttpClientFactory
            ),
            RetransmitHandler(
                TransmitterSettings(
                    configuration.getInt("wupMessageRetryCount"),
                    configuration.getInt("wupMessageRetryInterval"),
                    configuration.getInt("maxMessagesToFlush")
                )
            ),
            TransmitterExecutorFactory(),
            MessageType.Wup,
            Delay()
        )
        transmitter.start()

        val collectorService = injector.provideCollectorService()
        collectorService.disabledCollectors = SystemBootstrapperKt.filterNotOverlapping(options?.disabledCollectors ?: emptyList(), emptyList())
        collectorService.addCollectors(
            ContextChangeCollector(utils, eventBus),
            ApplicationEventsCollector(eventBus, utils),
            LibraryVersionCollector(LIBRARY_VERSION),
            SourceCollector(SOURCE),
            OSCollector(buildInfo),
            ClientPlatformCollector(buildInfo),
            DeviceProductCollector(buildInfo),
            DeviceCoresCollector(HardwareService()),
            DisplayCollector(injector.provideActivityCache()),
            MainLanguageCollector(Locale()),
            TimeZoneCollector(TimeZone(), utils),
            SensorListCollector(SensorService(application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?))
        )

        subscriber.subscribe(clientEventService)
        subscriber.subscribe(WupInfoEventHandler(clientEventService))
        subscriber.subscribe(ApplicationMaximizingEventHandler(stateService))
        subscriber.subscribe(ApplicationMinimizedEventHandler(stateService))
        subscriber.subscribe(
            BackendService(
                urlFields, sessionService, collectorService, configuration, transmitter,
                WupJsonAppender(injector.provideJsonFactory()), injector.provideJsonFactory(), eventBus
            )
        )
        stateTracker = ApplicationStateTracker(injector.provideActivityCache(), eventBus)
        application.registerActivityLifecycleCallbacks(stateTracker)
    }

    /** Undoes bootstrap once the SDK has stopped. */
    fun shutdown() {
        application.unregisterActivityLifecycleCallbacks(stateTracker)
        transmitter.stop()
        injector.provideEventsSubscriber().unsubscribeAll()
    }

    private companion object {
        const val WUP_PATH = "wup"
        const val LIBRARY_VERSION = "meltatec-android-3.1.0"
        const val SOURCE = "android"
    }
}
