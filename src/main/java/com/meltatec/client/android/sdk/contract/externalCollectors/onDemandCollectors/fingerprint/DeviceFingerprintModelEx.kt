/*
 * Wraps one fingerprint string in a value type whose equality compares the string content.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.fingerprint

data class DeviceFingerprintModelEx(val fingerprint: String)
