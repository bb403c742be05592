package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

/** The app has gone to the background. */
class ApplicationMinimizedEvent : IEvent
