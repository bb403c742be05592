package com.meltatec.client.android.sdk

import android.app.Application
import com.meltatec.client.android.sdk.common.contract.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.contract.LogLevel
import com.meltatec.client.android.sdk.contract.events.INewSessionStartedEventListener
import com.meltatec.client.android.sdk.contract.events.IStateChangedEventListener
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.IWupInfoEventListener
import com.meltatec.client.android.sdk.core.CidCache
import com.meltatec.client.android.sdk.core.ExtendedOptions
import com.meltatec.client.android.sdk.core.SystemBootstrapper
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.di.sdkInjector
import com.meltatec.client.android.sdk.events.ContextChangedEvent
import com.meltatec.client.android.sdk.techicalServices.URLFields
import com.meltatec.client.android.sdk.techicalServices.events.ClientEventService
import com.meltatec.client.android.sdk.techicalServices.mappers.LogLevelMapper

/**
 * The SDK's entry point for the host app: start a session against the collector, tag pages,
 * rotate the customer session id, and listen to the SDK's events.
 */
object MeltaTecClient {
    private val cidCache = CidCache()
    private val clientEventService = ClientEventService()
    private val stateService = StateService(sdkInjector.provideEventBusService())
    private var bootstrapper: SystemBootstrapper? = null

    val state: State
        get() = stateService.state

    /** The current SDK session id, or null before a session has started. */
    val sessionID: String?
        get() = bootstrapper?.sessionService?.sessionID

    /**
     * Starts collecting and uploading to [serverURL] for customer [cid]. If the session scheduler
     * was activated at app start, the session begins with the first activity.
     */
    @Synchronized
    fun start(serverURL: String, cid: String, application: Application, csid: String?, extendedOptions: ExtendedOptions? = null) {
        // A new Application object (a restarted host, as under Robolectric) ends the run of the old one.
        if (state != State.STOPPED && bootstrapper?.application !== application) stop()
        if (state != State.STOPPED) throw InvalidOperationException("The SDK is already started (state $state)")
        if (cidCache.get() == null) cidCache.set(cid)
        else if (cidCache.get() != cid) throw InvalidOperationException("The SDK was started with another cid")
        stateService.changeState(State.STARTING)
        val system = SystemBootstrapper(sdkInjector, stateService, clientEventService)
        bootstrapper = system
        system.bootstrap(application, URLFields(cid, serverURL), extendedOptions)
        sdkInjector.provideSessionScheduler().scheduleSession(system.sessionService, stateService, csid)
    }

    @Synchronized
    fun stop() {
        val system = bootstrapper ?: return
        sdkInjector.provideSessionScheduler().cancelScheduledSession()
        stateService.changeState(State.STOPPED)
        system.sessionService.endSession()
        system.shutdown()
        bootstrapper = null
    }

    fun pause() = stateService.pause()

    fun resume() = stateService.resume()

    /** Tags the page the user is on; later events are reported under it. */
    fun changeContext(contextName: String) {
        if (state != State.STARTED) throw InvalidOperationException("Cannot change context in state $state")
        sdkInjector.provideContextIDCache().increment()
        val className = sdkInjector.provideActivityCache().get()?.javaClass?.name ?: ""
        sdkInjector.provideEventBusService().publish(ContextChangedEvent(className, contextName))
    }

    /** Sets the host's customer session id sent with every later message. */
    fun updateCustomerSessionID(csid: String?) {
        val system = bootstrapper ?: throw InvalidOperationException("The SDK is not started")
        system.sessionService.csid = csid
        Log.logger.info("Customer session id updated to $csid")
    }

    fun setLogLevel(logLevel: LogLevel) {
        Log.logger.level = LogLevelMapper.map(logLevel)
    }

    fun addEventListener(listener: INewSessionStartedEventListener) {
        clientEventService.addListener(listener)
    }

    fun addEventListener(listener: IStateChangedEventListener) {
        clientEventService.addListener(listener)
    }

    fun addEventListener(listener: IWupInfoEventListener) {
        clientEventService.addListener(listener)
    }
}
