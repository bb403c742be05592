package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

/** Occurs when a context changed. */
class ContextChangedEvent(val className: String, val contextName: String) : IEvent
{
}
