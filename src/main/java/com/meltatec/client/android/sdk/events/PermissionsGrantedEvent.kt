/*
 * Event carrying a mutable list of strings for granted permissions.
 */
package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.events.IEvent

class PermissionsGrantedEvent(val permissionsGranted: MutableList<String>) : IEvent
{
}
