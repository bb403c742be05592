/*
 * Builds a single platform label from the manufacturer and model in BuildInfo and returns it as a
 * ClientPlatformModel under the ClientPlatform ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

internal class ClientPlatformCollector(private val buildInfo: BuildInfo) :
    OnDemandCollector<ClientPlatformModel>() {

    override fun runCollection(): ClientPlatformModel {
        val manufacturer = buildInfo.manufacturer
        val model = buildInfo.model
        // The prefix test is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme
        // X1", with model "X1" gives "Acme X1", and with model "acme X1" gives "Acme acme X1"; an
        // empty manufacturer always matches, so the model is used alone.
        val clientPlatform = if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
        return ClientPlatformModel(clientPlatform)
    }

    override fun getCollectorID(): CollectorID = CollectorID.ClientPlatform

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enablePlatformFeature

    override fun getFriendlyName(): String = "client_platform"
}
