/*
 * Builds a one-shot debug snapshot by merging the key/value maps of the services registered in
 * DebugInfoRepository, in registration order. Because putAll overwrites, a later service wins on a
 * shared key: {"a":"1"} followed by {"a":"2"} yields {"a":"2"}. An empty repository produces an
 * empty model.
 */
package com.meltatec.client.android.sdk.collection.collectors.debugInfoCollector

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

internal class DebugCollector(
        private val debugInfoRepository: DebugInfoRepository
) : OnDemandCollector<DebugInfoModel>() {

    override fun runCollection(): DebugInfoModel {
        val collectionResult = mutableMapOf<String, String>()
        debugInfoRepository.getAll().forEach { collector ->
            collectionResult.putAll(collector.data)
        }
        return DebugInfoModel(collectionResult)
    }

    override fun getConfigKey(): ConfigKeys{
        return ConfigKeys.enableDebugInfoFeature
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.DebugInfo
    }

    override fun getFriendlyName(): String {
        return "clientDebugInfo"
    }

}
