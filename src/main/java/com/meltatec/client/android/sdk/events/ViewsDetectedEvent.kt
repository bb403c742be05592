package com.meltatec.client.android.sdk.events

import android.app.Activity
import android.content.res.Resources
import android.view.View

import com.meltatec.client.android.sdk.common.events.IEvent

/** Occurs when the library has detected views.
 * includes the activity if one exists.
 */
class ViewsDetectedEvent(
    val activity: Activity?,
    val rootView: View,
    val views: Collection<View>,
    val resources: Resources
) : IEvent
{
}
