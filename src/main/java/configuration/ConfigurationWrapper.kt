/*
 * Copies the app id, beacon URL and certificate-validation flag from an AppConfiguration, and the
 * three replay flags from a ReplayConfiguration, into one read-only value. equals, hashCode and
 * toString are written by hand. hashCode and toString also cover a logging flag that has no field
 * and is fixed at false.
 */
package configuration

import agentconfig.AppConfiguration
import agentconfig.ReplayConfiguration

/**
 * Wrapper to hold the appId, beacon url, certificate validation and the replay flags.
 */
class ConfigurationWrapper {
    val appId: String
    val beaconUrl: String?
    val pixelCopyEnabled: Boolean
    val colorMaskingEnabled: Boolean
    val composeEnabled: Boolean
    val certificateValidation: Boolean

    constructor(configuration: AppConfiguration, replayConfiguration: ReplayConfiguration) {
        appId = configuration.appIdEncoded
        beaconUrl = configuration.beaconUrl
        certificateValidation = configuration.certificateValidation
        pixelCopyEnabled = replayConfiguration.pixelCopyEnabled
        colorMaskingEnabled = replayConfiguration.colorMaskingEnabled
        composeEnabled = replayConfiguration.composeEnabled
    }

    /**
     * Two wrappers are equal only when all six fields match, and a null beaconUrl matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationWrapper) return false
        if (appId != other.appId) return false
        if (beaconUrl != other.beaconUrl) return false
        if (certificateValidation != other.certificateValidation) return false
        if (pixelCopyEnabled != other.pixelCopyEnabled) return false
        if (colorMaskingEnabled != other.colorMaskingEnabled) return false
        if (composeEnabled != other.composeEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        // beaconUrl is nullable, and Kotlin's nullable hashCode() extension gives 0 for null, so a
        // missing URL hashes without throwing.
        result = 31 * result + beaconUrl.hashCode()
        // The constant term is the same for every instance, so it never makes two equal wrappers
        // hash differently.
        result = 31 * result + false.hashCode() // loggingEnabled is always false
        result = 31 * result + certificateValidation.hashCode()
        result = 31 * result + pixelCopyEnabled.hashCode()
        result = 31 * result + colorMaskingEnabled.hashCode()
        result = 31 * result + composeEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigurationWrapper(appId=$appId, beaconUrl=$beaconUrl, loggingEnabled=false, certificateValidation=$certificateValidation, pixelCopyEnabled=$pixelCopyEnabled, colorMaskingEnabled=$colorMaskingEnabled, composeEnabled=$composeEnabled)"
    }
}
