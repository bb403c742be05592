/*
 * Wraps an Android MotionEvent as an interaction event of type TouchEvent.
 */
package com.meltatec.client.android.sdk.events.interactionEvents

import android.view.MotionEvent

internal class TouchEvent(val event: MotionEvent) : InteractionEvent(InteractionType.TouchEvent)
