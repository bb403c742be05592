/*
 * Reads the OS version from BuildInfo and returns it as an OSModel; unlike the other collectors
 * here it extends OnDemandCollectorFeature, keyed by enableOSVersionFeature.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.moduleFeature.OnDemandCollectorFeature
import com.meltatec.client.android.sdk.wrappers.BuildInfo

internal class OSCollector(private val buildInfo: BuildInfo): OnDemandCollectorFeature<OSModel>() {

    override fun runCollection(): OSModel {

        // The version is passed on as is, with no trimming or parsing.
        val osVersion = buildInfo.version

        return OSModel(osVersion)
    }

    override fun getCollectorID(): CollectorID = CollectorID.OS

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableOSVersionFeature

    override fun getFriendlyName(): String = "os"
}
