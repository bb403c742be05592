package com.meltatec.client.android.sdk.techicalServices.events

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.Subscribe
import com.meltatec.client.android.sdk.common.technicalServices.events.ThreadMode
import com.meltatec.client.android.sdk.contract.events.INewSessionStartedEventListener
import com.meltatec.client.android.sdk.contract.events.IStateChangedEventListener
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.BCWupInfoEvent
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.IWupInfoEventListener
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent
import com.meltatec.client.android.sdk.events.StateChangedEvent
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes the SDK's session, state and upload events on to the host app's listeners, on the main
 * thread. A listener added twice is told once.
 */
class ClientEventService {
    private val sessionListeners = CopyOnWriteArraySet<INewSessionStartedEventListener>()
    private val stateListeners = CopyOnWriteArraySet<IStateChangedEventListener>()
    private val wupInfoListeners = CopyOnWriteArraySet<IWupInfoEventListener>()

    fun addListener(listener: INewSessionStartedEventListener) = sessionListeners.add(listener)

    fun addListener(listener: IStateChangedEventListener) = stateListeners.add(listener)

    fun addListener(listener: IWupInfoEventListener) = wupInfoListeners.add(listener)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: NewSessionStartedEvent) {
        sessionListeners.forEach { safely { it.onNewSessionStarted(event) } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: StateChangedEvent) {
        stateListeners.forEach { safely { it.onStateChanged(event) } }
    }

    fun publishWupInfo(event: BCWupInfoEvent) {
        wupInfoListeners.forEach { safely { it.onWupInfo(event) } }
    }

    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.logger.error("A client event listener failed", e)
        }
    }
}
