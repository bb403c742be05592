/*
 * Holds an app id, a beacon URL and a certificate-validation flag as a job value, with equality,
 * hashing and text output based on those fields.
 */
package app.config

import jobs.DataJobBase

internal class ConfigParams constructor(
    val appId: String,
    val beaconUrl: String,
    val certificateValidation: Boolean
) : DataJobBase() {
    /**
     * This is a val that is not a constructor parameter, so it is always false. It still takes
     * part in equals, hashCode and toString, but it never tells two instances apart.
     */
    val enableLogs: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigParams) return false
        if (appId != other.appId) return false
        if (beaconUrl != other.beaconUrl) return false
        if (enableLogs != other.enableLogs) return false
        return certificateValidation == other.certificateValidation
    }

    /**
     * Fields are combined with a multiplier of 31, in the same order equals compares them, so
     * equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = result * 31 + beaconUrl.hashCode()
        result = result * 31 + enableLogs.hashCode()
        return result * 31 + certificateValidation.hashCode()
    }

    override fun toString(): String =
        "Params(appId=$appId, beaconUrl=$beaconUrl, enableLogs=$enableLogs, certificateValidation=$certificateValidation)"
}
