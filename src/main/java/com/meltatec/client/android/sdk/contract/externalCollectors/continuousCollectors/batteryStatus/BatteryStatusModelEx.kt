/*
 * Carries one battery reading as plain data: the charge level, whether the battery is charging,
 * and the power source.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.batteryStatus

import com.meltatec.client.android.sdk.collection.collectors.hardware.PowerSource

internal data class BatteryStatusModelEx constructor(
        val chargeLevel: Float,
        val isCharging: Boolean,
        val powerSource: PowerSource
)
