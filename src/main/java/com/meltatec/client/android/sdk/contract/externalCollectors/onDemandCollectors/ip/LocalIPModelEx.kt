/*
 * Carries local IP address strings as a read-only list, keeping their order and duplicates as
 * given.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.ip

data class LocalIPModelEx(val ipList: List<String>)
