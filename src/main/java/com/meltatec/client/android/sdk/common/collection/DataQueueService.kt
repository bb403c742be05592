package com.meltatec.client.android.sdk.common.collection

/** Gives each collector its queue, creating it on first use. */
class DataQueueService(
    private val dataQueueFactory: DataQueueFactory,
    private val dataQueueRepository: DataQueueRepository
) {
    fun getQueue(collectorID: CollectorID): DataQueue =
        dataQueueRepository.get(collectorID) ?: dataQueueRepository.putIfAbsent(collectorID, dataQueueFactory.create())

    fun clear() = dataQueueRepository.clear()
}
