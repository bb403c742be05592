/*
 * Immutable pair of a device's name and type, both non-null strings.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth

data class BluetoothDeviceModelEx(
    val name: String,
    val deviceType: String
)
