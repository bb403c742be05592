/*
 * One registered handler with its target object, method, event type and thread mode; data-class
 * equality decides the registration rechecks.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events

import java.lang.reflect.Method

internal data class SubscriberMethod(
    val subscriber: Any,
    val method: Method,
    val eventType: Class<*>,
    val threadMode: ThreadMode
)
