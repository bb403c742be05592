/*
 * Wraps a source string given at construction into a SourceModel on each collection, tagged with
 * the DeviceSource ID and enableSourceFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

internal class SourceCollector(val source: String) :
    OnDemandCollector<SourceModel>() {

    /**
     * No lookup happens here, so every run reports the constructor value unchanged.
     */
    override fun runCollection(): SourceModel = SourceModel(source)

    override fun getCollectorID(): CollectorID = CollectorID.DeviceSource

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableSourceFeature

    override fun getFriendlyName(): String = "device_source"
}
