/*
 * Pairs a SHA-256 pin string with an expiry date; the pin counts as expired only once that instant
 * is strictly past.
 */
package com.meltatec.client.android.sdk.contract

import java.util.Date

data class BCServerCertificatePin
constructor(
    val sha256: String,
    val expiry: Date
) {
        internal fun isExpired(): Boolean
        {
            val now = Date()
            return expiry.before(now)
        }
}
