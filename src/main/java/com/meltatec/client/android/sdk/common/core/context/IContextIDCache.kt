package com.meltatec.client.android.sdk.common.core.context

/** The id of the current page context, sent with every event. */
interface IContextIDCache {
    fun get(): Int

    fun increment()

    fun reset()
}
