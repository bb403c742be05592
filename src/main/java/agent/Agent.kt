/*
 * Builds the agent's whole object graph in its constructor and exposes the long-lived parts as JVM
 * fields. One coroutine scope, one storage with its database helper, one clock and one shared
 * ImageProcessor go to the communication, metrics, event dispatch, view tracking, exit reason, app
 * start and replay components, so the construction order follows their dependencies. Activity
 * lifecycle callbacks are registered last, and only for native apps when the config allows it. The
 * companion's shutdown undoes this: it unregisters the callbacks, stops communication, closes the
 * database under its write lock and cancels the scope's job.
 */
package agent

import android.app.Application
import app.activity.ActivityViewTracker
import app.dispatch.TaskDispatcher
import app.imaging.ImageProcessor
import app.sync.ActionHolder
import app.wrapper.AdapterWrapper
import com.dynatrace.agent.communication.m_2
import com.dynatrace.agent.communication.r_2
import com.dynatrace.agent.AgentEventDispatcher
import com.dynatrace.agent.metrics.d_2
import com.dynatrace.agent.storage.preference.f0_2
import com.dynatrace.agent.storage.preference.h_2
import com.dynatrace.agent.storage.preference.w_2
import components.ComponentHolder
import composite.CompositeStage
import coroutines.CoroutineJob
import coroutines.CoroutineLauncher
import coroutines.DispatcherProvider
import coroutines.JobKey
import forwarding.EventForwarder
import holders.ApiHolder
import logging.AgentLog
import monitoring.TotalCountMonitor
import okhttp3.OkHttpClient
import phases.AppStartPhase
import pipeline.Stage
import platform.AppFramework
import telemetry.upload.EventRequestFactory
import requests.RequestBuilder
import responses.ConfigResponseHandler
import schedulers.CoroutineDispatchers
import heap.ReplayScope
import services.ServiceProvider
import sessions.SessionIdFetcher
import settings.Setting
import startup.AppStartTracker
import storage.OneAgentStorage
import store.KeyedStore
import time.TimeSource
import tokens.TokenProvider
import transport.ConfigRequest
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Bundles all sub-components of the agent.
 *
 * An instance of this class acts as the root component of the object graph and is the glue between independent components.
 *
 */
class Agent @Throws(NoSuchMethodException::class, InvocationTargetException::class) constructor(
    agentConfig: com.dynatrace.agent.a_2,
    clock: TimeSource,
    imageProcessor: ImageProcessor,
    application: Application,
    actionHolder: ActionHolder,
    adapterWrapper: AdapterWrapper
) {

    /**
     * Passed to storage, both connectivity monitors, communication, metrics, agentCore and the
     * other components built below; shutdown cancels its job, so the scope must carry one.
     */
    @JvmField
    val scope: ReplayScope

    /**
     * Owns the database whose DAO backs databaseHelper; createDataStore is called once each for
     * preferenceStore, preferenceHolder, sessionPreferenceStore and exitPreferences.
     */
    @JvmField
    val storage: OneAgentStorage

    /**
     * Built from the config request, the event batcher and the alert checker; the coordinator and
     * communicationHandler both hold this same instance.
     */
    @JvmField
    val communication: m_2

    /**
     * Must exist before agentCore, the exit reason collector and the coordinator, which all take
     * it.
     */
    @JvmField
    val metrics: d_2

    @JvmField
    val agentCore: AgentEventDispatcher

    /**
     * Registered with the application only at the end of init, and unregistered by shutdown.
     */
    @JvmField
    val activityLifecycle: ActivityViewTracker

    @JvmField
    val coordinator: com.dynatrace.agent.m_2

    @JvmField
    val communicationHandler: ActionHolder

    @JvmField
    val startupHandler: ComponentHolder

    @JvmField
    val eventHandler: ActionHolder

    init {
        val defaultDispatcher = DispatcherProvider.dispatcher
        // Created first because storage and every later component take it.
        scope = CoroutineLauncher.createScope(CoroutineDispatchers.instance)
        storage = OneAgentStorage(application, scope)
        val connectivityMonitor = com.dynatrace.agent.common.connectivity.d_2(application, scope)
        val eventDao = storage.database.d()
        // This single helper is shared by the alert checker, the event batcher, agentCore and the
        // coordinator.
        val databaseHelper = com.dynatrace.agent.storage.db.m_2(eventDao)
        val preferenceStore = f0_2(storage.createDataStore(application))
        val preferenceHolder = h_2(storage.createDataStore(application), 1)
        val endpoint = agentConfig.b
        val appKey = agentConfig.a
        val endpointInfo = com.dynatrace.agent.storage.db.EndpointInfo(appKey, endpoint)

        val configResponseHandler = ApiHolder(9, false)
        configResponseHandler.delegate = ConfigResponseHandler(false)

        val apiConfig = com.dynatrace.agent.api.b_2(
            imageProcessor,
            preferenceStore,
            configResponseHandler,
            adapterWrapper
        )

        // These timeouts bound every request sent through configRequest, the only user of this
        // client.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()

        val configRequest = ConfigRequest(
            okHttpClient,
            RequestBuilder(),
            EventRequestFactory(clock::millisSinceEpoch),
            ActionHolder(TokenProvider(appKey), ImageProcessor(8)),
            connectivityMonitor
        )
        val alertChecker = com.dynatrace.agent.communication.e0_2(databaseHelper, clock)

        // Size of the JSON envelope that wraps every batch of events
        val header = "{\"data_version\":1,\"data\":{\"events\":[".toByteArray()
        val length = header.size
        val footer = "]}}".toByteArray()
        // Worked numbers: the header is 36 bytes and the footer 3, so envelopeSize is 39, the
        // fixed overhead around any batch handed to the event batcher.
        val envelopeSize = length + footer.size
        val eventBatcher = com.dynatrace.agent.communication.preprocessing.e_2(
            endpointInfo,
            databaseHelper,
            envelopeSize,
            clock
        )
        communication = m_2(configRequest, eventBatcher, alertChecker, apiConfig, scope, connectivityMonitor)

        val eventDispatcher = com.dynatrace.agent.events.c_2(scope)
        val sharedProcessor = ImageProcessor(25)
        val throttlingLogger = ThrottlingEventLogger(actionHolder)
        val sessionDuration = agentConfig.g
        val eventThrottler = com.dynatrace.agent.events.o_2(
            clock,
            sessionDuration,
            60,
            60,
            scope,
            throttlingLogger
        )

        val sessionPreferenceStore = w_2(storage.createDataStore(application))
        // A second connectivity monitor, separate from the one given to configRequest and
        // communication, feeds TotalCountMonitor.
        val metricConnectivity = com.dynatrace.agent.common.connectivity.d_2(application, scope)
        val totalCountMonitor = TotalCountMonitor(metricConnectivity, application)
        val metricsProcessor = ImageProcessor(25)
        val serviceProvider = ServiceProvider()
        // Throws ClassCastException unless actionHolder holds an Application, which need not be
        // the same object as the application parameter.
        val hostApplication = actionHolder.value as Application
        val sessionIdFetcher = SessionIdFetcher(hostApplication, serviceProvider)
        val taskDispatcher = TaskDispatcher(sessionIdFetcher, 15, ComponentHolder.of(hostApplication))
        metrics = d_2(sessionPreferenceStore, metricsProcessor, totalCountMonitor, taskDispatcher, scope)

        val viewState = com.dynatrace.agent.view.f_2()
        // Needs metrics, databaseHelper, preferenceStore and configResponseHandler already built;
        // the view tracker, app start reporter and exit reason collector then take agentCore.
        agentCore = AgentEventDispatcher(
            agentConfig,
            clock,
            databaseHelper,
            metrics,
            scope,
            viewState,
            preferenceStore,
            configResponseHandler,
            eventThrottler,
            eventDispatcher,
            sharedProcessor
        )

        // viewState is the same object agentCore holds, so both see one view state.
        val viewTracker = com.dynatrace.agent.view.e_2(eventDispatcher, clock, viewState, agentCore)
        activityLifecycle = ActivityViewTracker(sharedProcessor, viewTracker, application, agentConfig)

        val keyedStore = KeyedStore()
        val appStartReporter = com.dynatrace.agent.k_2(agentConfig, scope, agentCore, keyedStore)
        val exitPreferences = h_2(storage.createDataStore(application), 0)
        val exitServiceProvider = ServiceProvider()
        val exitReasonCollector = com.dynatrace.agent.exitreason.c_2(
            exitServiceProvider,
            exitPreferences,
            clock,
            540000L,
            application,
            agentCore,
            sharedProcessor,
            metrics,
            agentConfig.e,
            agentConfig.f
        )
        // Takes communication, the exit reason collector and metrics, so it is built after all
        // three.
        coordinator = com.dynatrace.agent.m_2(
            communication,
            exitReasonCollector,
            databaseHelper,
            preferenceStore,
            preferenceHolder,
            endpointInfo,
            scope,
            adapterWrapper,
            metrics
        )
        communicationHandler = ActionHolder(9, communication)

        val replayExecutor = com.dynatrace.android.norlavo.core.executor.services.a_2(
            clock,
            agentCore,
            sharedProcessor
        )
        Setting(14)
        val startCallback = androidx.activity.b_2(2, replayExecutor)
        val appStartTracker = AppStartTracker()
        appStartTracker.clock = clock
        appStartTracker.reporter = appStartReporter
        appStartTracker.callback = startCallback
        appStartTracker.events = ArrayList<Any?>()
        // Phases run in launch order, from application creation to the first resumed activity, and
        // the events list starts empty.
        appStartTracker.phases = kotlin.collections.n_2.P(
            arrayOf(
                AppStartPhase.APPLICATION_CREATE,
                AppStartPhase.ACTIVITY_CREATE,
                AppStartPhase.ACTIVITY_START,
                AppStartPhase.ACTIVITY_RESUMED
            )
        )
        val startupListener = androidx.room.l_2(appStartTracker, replayExecutor, application)
        startupHandler = ComponentHolder(14, startupListener)

        val eventForwarder = EventForwarder(clock, agentCore, sharedProcessor)
        val firstStage = Stage(7)
        val secondStage = Stage(8)
        // secondStage is wrapped in another Stage and combined with Setting(29) in CompositeStage,
        // while firstStage goes to the launcher unwrapped.
        val wrappedStage = Stage(secondStage)
        val stageSetting = Setting(29)
        val stages = CompositeStage(wrappedStage, stageSetting)
        val replayLauncher = androidx.room.f_2(scope, firstStage, eventForwarder, stages, preferenceStore)
        eventHandler = ActionHolder(10, ApiHolder(replayLauncher))

        // Activity tracking is left to the cross-platform frameworks themselves
        val framework = agentConfig.h
        // Example: FLUTTER, REACT_NATIVE or MAUI gives 0 and skips registration; any other
        // framework gives 1.
        val isNativeApp = if (framework != AppFramework.FLUTTER &&
            framework != AppFramework.REACT_NATIVE &&
            framework != AppFramework.MAUI
        ) 1 else 0
        val tracker = activityLifecycle
        // isRegistered keeps the same callbacks from being registered twice; shutdown clears it so
        // registration can happen again later.
        if (agentConfig.d && isNativeApp != 0 && !tracker.isRegistered) {
            application.registerActivityLifecycleCallbacks(tracker)
            tracker.isRegistered = true
        }
    }

    companion object {
        @JvmField
        var instance: Agent? = null

        /**
         * Stops lifecycle tracking and communication, closes the database and cancels the agent's scope.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun shutdown(agent: Agent) {
            val tracker = agent.activityLifecycle
            // Unregistering first stops the platform from delivering further activity callbacks
            // while the rest is torn down.
            tracker.application.unregisterActivityLifecycleCallbacks(tracker)
            tracker.isRegistered = false

            val communication = agent.communication
            val stopTask = com.dynatrace.agent.communication.k_2(communication, null)
            // Communication is stopped by launching a task through CoroutineLauncher, after which
            // its k field is reassigned and the termination logged.
            CoroutineLauncher.launch(communication.e, null, null, stopTask, 3)
            communication.k = r_2.a
            AgentLog.log("terminated agent communication")

            AgentLog.log("close DB connection")
            val database = agent.storage.database
            val connection = database.a
            // A database whose connection was never opened, or is already closed, is left alone.
            if (connection != null && connection.a.isOpen) {
                // Closing under the write lock keeps the close from overlapping other holders of
                // this lock.
                val lock = database.h.writeLock()
                lock.lock()
                try {
                    database.f().close()
                } finally {
                    lock.unlock()
                }
            }

            val scope = agent.scope
            // Cancelling the job is the last step, so if the scope's context has no job the
            // IllegalStateException is thrown after the tracker, communication and database are
            // already shut down.
            val job = scope.context.get(JobKey.instance) as CoroutineJob?
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(null)
        }
    }

}
