package com.meltatec.client.android.sdk.common.technicalServices.events

import com.meltatec.client.android.sdk.common.events.IEvent

interface IEventBusService {
    fun publish(event: IEvent)

    fun subscribe(subscriber: Any)

    fun unsubscribe(subscriber: Any)
}
