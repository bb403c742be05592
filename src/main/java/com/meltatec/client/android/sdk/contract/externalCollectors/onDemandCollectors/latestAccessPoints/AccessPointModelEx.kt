/*
 * Describes one access point as an integer signal level plus SSID and BSSID strings, compared
 * field by field.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints

data class AccessPointModelEx(val level: Int, val ssid: String, val bssid: String)
