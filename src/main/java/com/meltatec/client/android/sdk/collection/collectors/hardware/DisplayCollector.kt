/*
 * On-demand collector that reads pixel size and x/y dots per inch from the cached activity's
 * display metrics, falling back to a shared placeholder model when they cannot be reached.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.ActivityCache

internal class DisplayCollector(private val activityCache: ActivityCache) : OnDemandCollector<DisplayModel>() {
    override fun runCollection(): DisplayModel {
        // The safe-call chain means a missing activity, resources or metrics yields
        // noDisplayPlaceholderModel instead of failing.
        return activityCache.get()?.resources?.displayMetrics?.let {
            DisplayModel(
                    -1,
                    it.widthPixels,
                    it.heightPixels,
                    it.xdpi,
                    it.ydpi)
        } ?: noDisplayPlaceholderModel
    }

    override fun getCollectorID(): CollectorID = CollectorID.Display
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDisplayFeature
    override fun getFriendlyName(): String = "display"
}
