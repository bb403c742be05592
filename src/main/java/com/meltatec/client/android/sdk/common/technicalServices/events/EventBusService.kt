/*
 * Runs a reflection-based event bus. Subscribe scans an object's own methods for the Subscribe
 * annotation and records each one-parameter method under that parameter's type. Publish looks up
 * the event's exact runtime class and invokes each recorded method on the thread its mode asks
 * for. The subscriptions map is the shared state, guarded by synchronizing on the map itself.
 * Main-thread and async deliveries check registration again when they run, so unsubscribing
 * cancels deliveries that are queued but not yet run.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events

import com.meltatec.client.android.sdk.common.events.IEvent
import com.meltatec.client.android.sdk.common.logging.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EventBusService(
    private val looperProvider: LooperProvider = LooperProvider(),
    private val asyncExecutorService: ExecutorService = Executors.newSingleThreadExecutor(),
    private val log: Log = Log.getLogger()
) : IEventBusService
{

    private val subscriptions = mutableMapOf<Class<*>, MutableList<SubscriberMethod>>()

    override fun publish(event: IEvent) {
        val eventType = event::class.java
        // The list is copied under the lock so handlers can subscribe or unsubscribe during
        // delivery; matching is by exact class, so an event whose class only extends a registered
        // type reaches nobody.
        val subscribers = synchronized(subscriptions) { subscriptions[eventType]?.toList() }
        subscribers?.forEach { subscriber ->
            when (subscriber.threadMode) {
                ThreadMode.POSTING -> {
                    // Runs on the publisher's thread; an exception thrown by a handler propagates
                    // out of publish and skips the remaining subscribers.
                    subscriber.method.invoke(subscriber.subscriber, event)
                }
                ThreadMode.MAIN -> {
                    // Already on the main thread, so delivery happens synchronously and needs no
                    // recheck.
                    if (looperProvider.getMyLooper() == looperProvider.getMainThreadLooper()) {
                        subscriber.method.invoke(subscriber.subscriber, event)
                    } else {
                        // Deliver only if the subscriber is still registered when the task runs
                        looperProvider.postOnMainThreadHandler {
                            if (synchronized(subscriptions) { subscriptions[eventType]?.contains(subscriber) == true }) {
                                subscriber.method.invoke(subscriber.subscriber, event)
                            }
                        }
                    }
                }
                ThreadMode.ASYNC -> {
                    // Deliver only if the subscriber is still registered when the task runs
                    asyncExecutorService.submit(Runnable {
                        try {
                            if (synchronized(subscriptions) { subscriptions[eventType]?.contains(subscriber) == true }) {
                                subscriber.method.invoke(subscriber.subscriber, event)
                            }
                        } catch (e: Exception) {
                            log.error(e)
                        }
                    })
                }
            }
        }
    }

    override fun subscribe(subscriber: Any) {
        val subscriberClass = subscriber::class.java
        // Only methods declared on the runtime class itself are scanned, so annotated handlers
        // inherited from a superclass are not registered.
        val methods = subscriberClass.declaredMethods
        methods.forEach { method ->
            val multicastEventAnnotation = method.getAnnotation(Subscribe::class.java)
            if (multicastEventAnnotation != null) {
                // Wrong-arity handlers are logged and skipped, and the scan goes on to the next
                // method.
                if (method.parameterTypes.size != 1) {
                    log.error(IllegalArgumentException("Method ${method.name} must have exactly one parameter"))
                    return@forEach
                }

                val eventType = method.parameterTypes[0]
                val requestedThreadMode = multicastEventAnnotation.threadMode
                // Lets private handler methods be invoked through reflection.
                method.isAccessible = true

                val subscriberMethod =
                    SubscriberMethod(subscriber, method, eventType, requestedThreadMode)
                synchronized(subscriptions) {
                    val list = (subscriptions[eventType] ?: mutableListOf()).apply {
                        add(subscriberMethod)
                    }

                    subscriptions[eventType] = list
                }
            }
        }
    }

    // Removes entries whose subscriber equals the argument under every event type, then drops
    // types left empty so publish finds null for them.
    override fun unsubscribe(subscriber: Any) {
        synchronized(subscriptions) {
            val iterator = subscriptions.iterator()
            while (iterator.hasNext()) {
                val v = iterator.next().value
                v.removeAll { it.subscriber == subscriber }
                if (v.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    companion object {
        // The bodies of publish's posted deliveries, which EventDeliveryTask (mode 0 main thread, else async) runs.
        @JvmStatic
        @JvmName("deliverOnMainThread") internal fun deliverOnMainThread(bus: EventBusService, eventType: Class<*>, subscriber: SubscriberMethod, event: IEvent) {
            // Applies the same registration check as publish's posted lambdas, using
            // SubscriberMethod's data-class equality; exceptions thrown by the handler propagate
            // to the caller.
            if (synchronized(bus.subscriptions) { bus.subscriptions[eventType]?.contains(subscriber) == true }) subscriber.method.invoke(subscriber.subscriber, event)
        }

        /**
         * Shares deliverOnMainThread's body, and neither function changes threads itself.
         */
        @JvmStatic
        @JvmName("deliverAsync") internal fun deliverAsync(bus: EventBusService, eventType: Class<*>, subscriber: SubscriberMethod, event: IEvent) =
            deliverOnMainThread(bus, eventType, subscriber, event)
    }
}
