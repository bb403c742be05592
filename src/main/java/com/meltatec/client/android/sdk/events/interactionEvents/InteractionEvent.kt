/*
 * Base type for SDK events that carry an InteractionType telling touch input from text changes.
 */
package com.meltatec.client.android.sdk.events.interactionEvents

import com.meltatec.client.android.sdk.common.events.IEvent

internal abstract class InteractionEvent(val eventType: InteractionType) : IEvent {
    enum class InteractionType {
        TouchEvent,
        TextChangeEvent
    }
}
