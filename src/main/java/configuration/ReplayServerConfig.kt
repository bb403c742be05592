/*
 * Bundles a server id, retention and beacon-size limits, a protocol version, self-monitoring flags
 * and three replay feature flags as one value. Although it is a data class, it overrides equals
 * and hashCode by hand, comparing all eight properties and folding their hashes with a multiplier
 * of 31.
 */
package configuration

import app.session2.SelfMonitoringFlags

data class ReplayServerConfig(
    val serverId: Int,
    val retentionTimeInMinutes: Int,
    val maxBeaconSizeKb: Int,
    val dataProtocolVersion: Int,
    val selfMonitoring: SelfMonitoringFlags,
    val pixelCopyEnabled: Boolean,
    val colorMaskingEnabled: Boolean,
    val composeEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplayServerConfig) return false

        if (serverId != other.serverId) return false
        if (retentionTimeInMinutes != other.retentionTimeInMinutes) return false
        if (maxBeaconSizeKb != other.maxBeaconSizeKb) return false
        if (dataProtocolVersion != other.dataProtocolVersion) return false
        if (selfMonitoring != other.selfMonitoring) return false
        if (pixelCopyEnabled != other.pixelCopyEnabled) return false
        if (colorMaskingEnabled != other.colorMaskingEnabled) return false
        if (composeEnabled != other.composeEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Example of the folding: serverId 1 and retentionTimeInMinutes 2 give a running result of
        // 31*1+2 = 33 before the next property is added.
        var result = serverId.hashCode()
        result = 31 * result + retentionTimeInMinutes.hashCode()
        result = 31 * result + maxBeaconSizeKb.hashCode()
        result = 31 * result + dataProtocolVersion.hashCode()
        // The flags are hashed by their value while equals compares the SelfMonitoringFlags
        // objects, so hashes match only if equal flags also have equal values.
        result = 31 * result + selfMonitoring.value.hashCode()
        result = 31 * result + pixelCopyEnabled.hashCode()
        result = 31 * result + colorMaskingEnabled.hashCode()
        result = 31 * result + composeEnabled.hashCode()
        return result
    }
}
