/*
 * Wraps the device entries in one immutable value; the list may be empty.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth

data class BluetoothModelEx(
    val bluetoothList: List<BluetoothDeviceModelEx>
)
