package com.meltatec.client.android.sdk.contract.events

import com.meltatec.client.android.sdk.events.NewSessionStartedEvent

/** Told on the main thread each time the SDK starts a new session. */
interface INewSessionStartedEventListener {
    fun onNewSessionStarted(newSessionStartedEvent: NewSessionStartedEvent)
}
