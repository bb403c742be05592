package com.meltatec.client.android.sdk.core.lifecycle

import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.common.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.events.StateChangedEvent

/** Holds the SDK's state and announces every change on the event bus. */
class StateService(private val eventBusService: IEventBusService) {
    @Volatile
    var state: State = State.STOPPED
        private set

    @Synchronized
    fun changeState(newState: State) {
        if (state == newState) return
        Log.logger.info("State changed from $state to $newState")
        state = newState
        eventBusService.publish(StateChangedEvent(newState))
    }

    /** Stops collection and uploads until resume; only a started SDK can pause. */
    fun pause() {
        check(state == State.STARTED) { "Cannot pause in state $state" }
        changeState(State.PAUSED)
    }

    fun resume() {
        check(state == State.PAUSED) { "Cannot resume in state $state" }
        changeState(State.STARTED)
    }
}
