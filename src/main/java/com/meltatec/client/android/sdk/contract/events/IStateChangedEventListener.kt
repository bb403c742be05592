package com.meltatec.client.android.sdk.contract.events

import com.meltatec.client.android.sdk.events.StateChangedEvent

/** Told on the main thread each time the SDK's state changes. */
interface IStateChangedEventListener {
    fun onStateChanged(stateChangedEvent: StateChangedEvent)
}
