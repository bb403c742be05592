/*
 * Returns the type names of configured groups whose isGroupExist check fails for the given
 * collectors, in the configured order.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.group

import com.meltatec.client.android.sdk.common.collection.collectors.Collector

class ExternalCollectorsGroupService(private val groupList: List<BcGroup>) {
    fun getInvalidGroupList(externalCollectors: List<Collector?>): List<String> {
        return groupList
                .filter { bcGroup -> !bcGroup.isGroupExist(externalCollectors) }
                .map { it.groupType.name }
    }
}
