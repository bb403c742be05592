package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent
import com.meltatec.client.android.sdk.core.lifecycle.State

/** Occurs when the library's state changed. */
class StateChangedEvent(val state: State) : IEvent
{
}
