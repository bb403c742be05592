// Stand-in for the fraud-telemetry SDK's group of external collectors (not in the tree): what ExternalCollectorsGroupService asks of it.
package com.meltatec.client.android.sdk.contract.externalCollectors.group

import com.meltatec.client.android.sdk.common.collection.collectors.Collector

interface BcGroup {
    val groupType: Enum<*>

    fun isGroupExist(externalCollectors: List<Collector?>): Boolean
}
