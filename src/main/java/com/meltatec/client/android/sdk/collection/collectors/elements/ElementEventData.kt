/*
 * Immutable record of one element event: its type, a hash, a length and the element value.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType

internal class ElementEventData(val type: ElementEventType, val hash: Int, val length: Int, val elementValue: String)
