/*
 * Event carrying a DialogFragment instance to subscribers on the event bus.
 */
package com.meltatec.client.android.sdk.events

import androidx.fragment.app.DialogFragment

import com.meltatec.client.android.sdk.common.events.IEvent

class DialogFragmentEvent(val fragment: DialogFragment) : IEvent
{
}
