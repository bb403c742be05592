/*
 * Packages one event delivery to a subscriber method as a Runnable that can be handed to a thread
 * or executor. When run, it passes its stored bus, target class, method and event to one of two
 * static EventBusService delivery routines chosen by mode.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

public final class EventDeliveryTask implements Runnable {
    public final EventBusService busService;
    public final Class targetClass;
    public final SubscriberMethod subscriberMethod;
    public final IEvent event;
    public final int mode;

    @Override
    public final void run() {
        // Mode 0 selects deliverOnMainThread, any other mode deliverAsync
        switch(this.mode) {
            case 0:
                EventBusService.deliverOnMainThread(this.busService, this.targetClass, this.subscriberMethod, this.event);
                break;
            default:
                EventBusService.deliverAsync(this.busService, this.targetClass, this.subscriberMethod, this.event);
        }

    }

    public EventDeliveryTask(EventBusService busService, Class targetClass, SubscriberMethod subscriberMethod, IEvent event, int mode) {
        super();
        // All fields are set once here and never change, so every run of a task repeats the same
        // delivery.
        this.mode = mode;
        this.busService = busService;
        this.targetClass = targetClass;
        this.subscriberMethod = subscriberMethod;
        this.event = event;
    }
}
