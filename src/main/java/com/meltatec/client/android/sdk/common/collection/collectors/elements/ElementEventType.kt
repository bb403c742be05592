package com.meltatec.client.android.sdk.common.collection.collectors.elements

/** What happened to an input element; sent as the ordinal. */
enum class ElementEventType {
    FOCUS, BLUR, INPUT, CLICK
}
