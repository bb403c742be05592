/*
 * Process-wide singleton that forwards every publish, subscribe and unsubscribe call for tracker
 * events to one shared EventBusService created with its default looper, executor and logger.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events

import com.meltatec.client.android.sdk.events.BcTrackerEvent

object BCTrackerEventBus {
    private var eventBusService = EventBusService()

    fun publish(event: BcTrackerEvent){
        eventBusService.publish(event)
    }

    fun subscribe(subscriber: Any){
        eventBusService.subscribe(subscriber)
    }

    fun unsubscribe(subscriber: Any){
        eventBusService.unsubscribe(subscriber)
    }

}
