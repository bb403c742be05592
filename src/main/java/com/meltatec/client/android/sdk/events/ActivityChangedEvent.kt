package com.meltatec.client.android.sdk.events

import android.app.Activity

import com.meltatec.client.android.sdk.common.events.IEvent

/** Occurs when an activity changed. */
class ActivityChangedEvent(val activity: Activity) : IEvent
{
}
