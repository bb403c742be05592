package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

/** The app has come to the foreground. */
class ApplicationMaximizedEvent : IEvent
