package com.meltatec.client.android.sdk.common.collection

import com.meltatec.client.android.sdk.common.backend.CollectionItem
import com.meltatec.client.android.sdk.common.collection.collectors.Collector
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector
import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.logging.Log

/**
 * Runs the registered collectors that the configuration switches on and disabledCollectors
 * leaves in: continuous ones between start and stop, on-demand ones once per session.
 */
class CollectorService(
    private val collectorRepository: CollectorRepository,
    private val configurationRepository: ConfigurationRepository
) {
    @Volatile
    var disabledCollectors: List<CollectorID> = emptyList()

    fun addCollectors(vararg collectors: Collector) {
        collectors.forEach { collectorRepository.add(it) }
    }

    private fun enabled(): List<Collector> = collectorRepository.getAll().filter {
        it.collectorID !in disabledCollectors && configurationRepository.getBoolean(it.configKey)
    }

    fun startCollectors() {
        enabled().filterIsInstance<ContinuousCollector<*>>().filter { !it.isStarted }.forEach {
            try {
                it.configure(configurationRepository)
                it.start()
            } catch (e: Exception) {
                Log.logger.error("Failed to start the ${it.friendlyName} collector", e)
            }
        }
    }

    fun stopCollectors() {
        collectorRepository.getAll().filterIsInstance<ContinuousCollector<*>>().filter { it.isStarted }.forEach {
            try {
                it.stop()
            } catch (e: Exception) {
                Log.logger.error("Failed to stop the ${it.friendlyName} collector", e)
            }
        }
    }

    /** The static fields of the on-demand collectors. */
    fun collectStatic(): List<CollectionItem> =
        enabled().filter { it !is ContinuousCollector<*> }.flatMap { it.collect() ?: emptyList() }

    /** What each running continuous collector gathered since the last call, by friendly name. */
    fun collectContinuous(): Map<String, Collection<CollectionItem>> =
        collectorRepository.getAll().filterIsInstance<ContinuousCollector<*>>()
            .associate { it.friendlyName to it.collect() }
            .filterValues { it.isNotEmpty() }
}
