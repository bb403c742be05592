/*
 * Wraps a memory amount as a Double, so fractional amounts are kept.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.deviceMemory

public data class DeviceMemoryModelEx(val deviceMemory:Double)
