/*
 * Holds a raw element event before the collector masks it and adds context, id and time.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents

import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType

data class ElementEventsModelEx(
    val type: ElementEventType,
    val hash: Int,
    val elementID: String,
    val elementValue: String
)
