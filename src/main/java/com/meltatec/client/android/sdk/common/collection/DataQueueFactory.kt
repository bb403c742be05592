package com.meltatec.client.android.sdk.common.collection

/** Makes the queues collected items wait in. */
class DataQueueFactory {
    fun create(): DataQueue = DataQueue()
}
