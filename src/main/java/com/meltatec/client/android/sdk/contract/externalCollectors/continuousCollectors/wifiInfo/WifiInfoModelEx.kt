package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.wifiInfo

/** The Wi-Fi network the device is on, as the host app reports it. */
data class WifiInfoModelEx(val ssid: String?, val bssid: String?, val ip: String?)
