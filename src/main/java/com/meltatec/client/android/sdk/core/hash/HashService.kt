package com.meltatec.client.android.sdk.core.hash

import java.security.MessageDigest

/** Hashes identifying values (device names, SSIDs) so that only a digest leaves the device. */
class HashService {
    fun getHash(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** The first [length] characters of the SHA-256 hex digest; 0 or less keeps the whole digest. */
    fun getTruncatedHash(value: String, length: Int): String {
        val hash = getHash(value)
        return if (length in 1 until hash.length) hash.substring(0, length) else hash
    }
}
