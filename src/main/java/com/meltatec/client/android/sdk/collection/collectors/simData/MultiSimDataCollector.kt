/*
 * Adapts a MultiSimService to the on-demand collector contract, returning the service's
 * MultiSimDataModel as the collected static item under the SimExtData ID, gated by the
 * enableMultiSimDataFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

class MultiSimDataCollector(private val multiSimService: MultiSimService) :
        OnDemandCollector<StaticCollectionItem>() {
    /**
     * Delegates directly on each run, so a null from the service is returned unchanged and nothing
     * is kept between runs.
     */
    override fun runCollection(): MultiSimDataModel? = multiSimService.collectMultiSimDataModel()

    override fun getCollectorID(): CollectorID = CollectorID.SimExtData
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMultiSimDataFeature
    override fun getFriendlyName(): String = "sim_ext_data"
}
