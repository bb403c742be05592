/*
 * Wraps one hardware string; the data class supplies equality, copy and toString from it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.hardware

data class DeviceHardwareModelEx(val hardware: String)
