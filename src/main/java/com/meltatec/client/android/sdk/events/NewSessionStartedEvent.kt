package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

/** Occurs when a new session has started. */
class NewSessionStartedEvent(val sessionID: String) : IEvent
{
}
