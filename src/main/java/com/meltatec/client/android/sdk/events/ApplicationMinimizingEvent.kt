package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

/** The app is going to the background. */
class ApplicationMinimizingEvent : IEvent
