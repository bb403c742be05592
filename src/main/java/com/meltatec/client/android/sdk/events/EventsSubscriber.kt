package com.meltatec.client.android.sdk.events

import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService

/** Helper that does subscribe and unsubscribe with eventBus. */
class EventsSubscriber
{
    private val eventBusService: EventBusService

    constructor(eventBusService: EventBusService)
    {
        this.eventBusService = eventBusService
    }

    // Tracks registered handlers so unsubscribeAll can detach them. A handler subscribed twice is
    // stored twice.
    private val eventHandlers: MutableList<Any>

    /**
     * Subscribe to the event service and register the event, saving it to a list.
     */
    fun subscribe(eventHandler: Any)
    {
        eventHandlers.add(eventHandler)
        eventBusService.subscribe(eventHandler)
    }

    /**
     * Unsubscribe from the event service and remove the event from the list.
     */
    fun unsubscribe(eventHandler: Any)
    {
        // remove drops only the first matching entry from the list.
        eventBusService.unsubscribe(eventHandler)
        eventHandlers.remove(eventHandler)
    }

    // Detaches every tracked handler, then empties the list so a repeat call does nothing.
    fun unsubscribeAll()
    {
        for (eventHandler in eventHandlers)
        {
            eventBusService.unsubscribe(eventHandler)
        }
        eventHandlers.clear()
    }

    init
    {
        eventHandlers = ArrayList()
    }
}
