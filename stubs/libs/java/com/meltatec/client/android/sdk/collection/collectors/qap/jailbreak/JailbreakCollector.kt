// Stand-in for the fraud-telemetry SDK's root collector (missing from the tree, served by no registry): on demand, whether an su binary was found and where.
package com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak

import com.meltatec.client.android.sdk.collection.collectors.application.JailbreakModel
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

internal class JailbreakCollector(private val jailbreakService: JailbreakService) : OnDemandCollector<JailbreakModel>() {
    override fun getCollectorID() = CollectorID.Jailbreak
    override fun getConfigKey() = ConfigKeys.none
    override fun getFriendlyName() = "jailbreak"

    override fun runCollection(): JailbreakModel {
        val suPath = jailbreakService.findSuPath()
        return JailbreakModel(suPath != null, emptyList(), listOfNotNull(suPath), false)
    }
}
