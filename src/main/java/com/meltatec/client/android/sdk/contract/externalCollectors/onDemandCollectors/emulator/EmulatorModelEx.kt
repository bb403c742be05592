/*
 * Holds a single Boolean flag for emulator detection, compared by value as a data class.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.emulator

data class EmulatorModelEx(val isEmulator: Boolean)
