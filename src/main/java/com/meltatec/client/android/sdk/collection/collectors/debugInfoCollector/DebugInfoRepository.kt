/*
 * Keeps debug services in insertion order, with no duplicate check. getAll returns the live list
 * rather than a copy, so later add or reset calls show through it.
 */
package com.meltatec.client.android.sdk.collection.collectors.debugInfoCollector

internal class DebugInfoRepository {

    private val debugInfoServices: MutableList<IDebugInfoCollectorService> = mutableListOf()

    fun add(service: IDebugInfoCollectorService) {
        debugInfoServices.add(service)
    }

    fun getAll(): List<IDebugInfoCollectorService> {
        return debugInfoServices
    }

    fun reset() {
        debugInfoServices.clear()
    }

}
