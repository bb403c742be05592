/*
 * Returns the hash strings of unexpired pins in input order and logs a critical message for each
 * expired pin dropped; empty input gives an empty list.
 */
@file:JvmName("BCServerCertificatePinKt")

package com.meltatec.client.android.sdk.contract

import com.meltatec.client.android.sdk.common.logging.Log

fun filterNotExpiredPins(pins: List<BCServerCertificatePin>): List<String>
{
    return pins.filter { pin ->
        val isExpired = pin.isExpired()
        if (isExpired) { Log.getLogger().critical("wupServer certificate expiry date has reached at: ${pin.expiry}") }
        !isExpired
    }.map(BCServerCertificatePin::sha256)
}
