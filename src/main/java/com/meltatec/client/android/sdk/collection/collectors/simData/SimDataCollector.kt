/*
 * Adapts a SingleSimService to the on-demand collector contract, yielding a SimDataModel under the
 * SimData ID, enabled through the enableSimDataFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

class SimDataCollector(private val singleSimService: SingleSimService) :
        OnDemandCollector<StaticCollectionItem>() {

    override fun getCollectorID(): CollectorID = CollectorID.SimData

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableSimDataFeature

    override fun getFriendlyName(): String = "sim_data"

    /**
     * Passes the service result straight through, so this returns null whenever the service does.
     */
    override fun runCollection(): SimDataModel? = singleSimService.collectSimDataModel()
}
