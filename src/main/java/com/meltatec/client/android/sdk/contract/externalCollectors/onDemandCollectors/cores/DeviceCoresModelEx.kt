/*
 * Carries a core count as a single Int, compared by value.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.cores

public data class DeviceCoresModelEx(val deviceCores: Int)
