/*
 * Reports the library version string as a LibraryVersionModel, cutting it down to its third
 * hyphen-separated segment when one exists; the ID, config key and friendly name tie this
 * collector to the LibraryVersion entry.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector

internal class LibraryVersionCollector(private val versionName: String) :
    OnDemandCollector<LibraryVersionModel>() {

    override fun runCollection(): LibraryVersionModel {
        // For "1.2.3-rc-7" the split gives ["1.2.3", "rc", "7"], so "7" is reported, while "1.2.3"
        // or "1.2-beta" (fewer than three parts) are reported whole.
        val versionParts = versionName.split("-")

        return LibraryVersionModel(
            if (versionParts.size > 2)
                versionParts[2]
            else
                versionName
        )
    }

    override fun getCollectorID(): CollectorID = CollectorID.LibraryVersion

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableVersionFeature

    override fun getFriendlyName(): String = "version_client"
}
