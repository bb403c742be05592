/*
 * Computes the device's time-zone offset in whole minutes on demand and returns it in a
 * TimeZoneModel, taking the current instant from the injected Utils clock.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.common.core.Utils
import com.meltatec.client.android.sdk.wrappers.TimeZone

class TimeZoneCollector(
        private val timeZone: TimeZone,
        private val utils: Utils
) : OnDemandCollector<TimeZoneModel>() {
    public override fun runCollection(): TimeZoneModel {
        // The offset is divided by 60,000 with integer division, so 19,800,000 becomes 330 and any
        // leftover seconds are dropped.
        val offset = timeZone.getOffset(utils.currentTimeMillis()) / (1000 * 60)
        return TimeZoneModel(offset)
    }

    override fun getCollectorID(): CollectorID = CollectorID.Timezone

    public override fun getConfigKey(): ConfigKeys = ConfigKeys.enableTimeZoneFeature

    override fun getFriendlyName(): String = "time_zone"

}
