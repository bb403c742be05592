package com.meltatec.client.android.sdk.core.session

import com.meltatec.client.android.sdk.common.core.context.IContextIDCache
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent
import java.util.UUID

/**
 * The SDK session (sid) and the host's customer session id (csid). A new session gets a new sid,
 * restarts the page-context ids and starts the SDK.
 */
class SessionService(
    private val stateService: StateService,
    private val eventBusService: IEventBusService,
    private val contextIDCache: IContextIDCache
) {
    @Volatile
    var sessionID: String? = null
        private set

    @Volatile
    var csid: String? = null

    @Synchronized
    fun startNewSession(csid: String?) {
        this.csid = csid
        val sid = UUID.randomUUID().toString()
        sessionID = sid
        contextIDCache.reset()
        Log.logger.info("New session started. sid=$sid csid=$csid")
        stateService.changeState(State.STARTED)
        eventBusService.publish(NewSessionStartedEvent(sid))
    }

    fun endSession() {
        sessionID = null
    }
}
