package com.meltatec.client.android.sdk.backend

/** Takes what has gathered since the last call, or null when there is nothing. */
internal interface IAggregator<T> {
    fun take(): T?
}
