/*
 * Event carrying the changed Fragment, consumed by FragmentChangedEventHandler.
 */
package com.meltatec.client.android.sdk.events

import androidx.fragment.app.Fragment

import com.meltatec.client.android.sdk.common.events.IEvent

class FragmentChangedEvent(val fragment: Fragment) : IEvent
{
}
