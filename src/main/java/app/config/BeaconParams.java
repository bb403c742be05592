/*
 * Immutable value object holding eight beacon settings: a server id, a retention time in minutes,
 * a maximum beacon size in KB, a data protocol version, a self-monitoring int and three feature
 * flags. The constructor sets every field once, and the getters only read them. equals, hashCode
 * and toString all use the same eight fields, so two instances built from identical arguments
 * compare equal and print the same.
 */
package app.config;

import jobs.DataJobBase;

import unnamed.ErrorLogger;

public final class BeaconParams extends DataJobBase {

    public final int getMaxBeaconSizeKb() {
        return this.maxBeaconSizeKb;
    }

    private final int retentionTimeInMinutes;

    public final int getServerId() {
        return this.serverId;
    }

    private final int serverId;

    public final int getRetentionTimeInMinutes() {
        return this.retentionTimeInMinutes;
    }

    private final int maxBeaconSizeKb;

    public final int getSelfMonitoring() {
        return this.selfMonitoring;
    }

    private final int selfMonitoring;

    public final boolean isPixelCopyEnabled() {
        return this.pixelCopyEnabled;
    }

    private final boolean pixelCopyEnabled;

    public final boolean isColorMaskingEnabled() {
        return this.colorMaskingEnabled;
    }

    private final boolean colorMaskingEnabled;

    public final boolean isComposeEnabled() {
        return this.composeEnabled;
    }

    private final boolean composeEnabled;

    public final int getDataProtocolVersion() {
        return this.dataProtocolVersion;
    }

    private final int dataProtocolVersion;

    /**
     * Arguments are stored as given with no range checks, so zero or negative sizes and durations
     * are kept unchanged.
     */
    public BeaconParams(int serverId, int retentionTimeInMinutes, int maxBeaconSizeKb, int dataProtocolVersion, int selfMonitoring, boolean pixelCopyEnabled,boolean colorMaskingEnabled, boolean composeEnabled) {
        this.serverId = serverId;
        this.retentionTimeInMinutes = retentionTimeInMinutes;
        this.maxBeaconSizeKb = maxBeaconSizeKb;
        this.dataProtocolVersion = dataProtocolVersion;
        this.selfMonitoring = selfMonitoring;
        this.pixelCopyEnabled = pixelCopyEnabled;
        this.colorMaskingEnabled = colorMaskingEnabled;
        this.composeEnabled = composeEnabled;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make equality one-sided.
        if (!(object instanceof BeaconParams)) {
            return false;
        }
        BeaconParams beaconParams = (BeaconParams) object;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (this.serverId != beaconParams.serverId) {
            return false;
        }
        if (this.retentionTimeInMinutes != beaconParams.retentionTimeInMinutes) {
            return false;
        }
        if (this.maxBeaconSizeKb != beaconParams.maxBeaconSizeKb) {
            return false;
        }
        if (this.dataProtocolVersion != beaconParams.dataProtocolVersion) {
            return false;
        }
        if (this.selfMonitoring != beaconParams.selfMonitoring) {
            return false;
        }
        if (this.pixelCopyEnabled != beaconParams.pixelCopyEnabled) {
            return false;
        }
        if (this.colorMaskingEnabled != beaconParams.colorMaskingEnabled) {
            return false;
        }
        return this.composeEnabled == beaconParams.composeEnabled;
    }

    @Override
    public int hashCode() {
        // The hash begins from serverId. Each later field is then folded in through the
        // ErrorLogger helpers, with 31 passed at every step, in the order retention, max size,
        // protocol version, self-monitoring, pixel copy and color masking.
        int iHashCode = Integer.hashCode(this.serverId);
        // composeEnabled's Boolean hash is added last, outside the nested helper calls. Every
        // field that equals compares feeds into this value.
        return Boolean.hashCode(this.composeEnabled) + ErrorLogger.hashBoolean(ErrorLogger.hashBoolean(ErrorLogger.hashInt(this.selfMonitoring, ErrorLogger.hashInt(this.dataProtocolVersion, ErrorLogger.hashInt(this.maxBeaconSizeKb, ErrorLogger.hashInt(this.retentionTimeInMinutes, iHashCode * 31, 31), 31), 31), 31), 31, this.pixelCopyEnabled), 31, this.colorMaskingEnabled);
    }

    @Override
    public String toString() {
        // The output starts with "Params(" rather than the class name, for example
        // "Params(serverId=3, ..., composeEnabled=" before the final call. That call hands the
        // builder, composeEnabled and ')' to a helper that finishes the string.
        return ErrorLogger.appendBooleanAndChar(new StringBuilder("Params(serverId=").append(this.serverId)
                .append(", retentionTimeInMinutes=").append(this.retentionTimeInMinutes)
                .append(", maxBeaconSizeKb=").append(this.maxBeaconSizeKb)
                .append(", dataProtocolVersion=").append(this.dataProtocolVersion)
                .append(", selfMonitoring=").append(this.selfMonitoring)
                .append(", pixelCopyEnabled=").append(this.pixelCopyEnabled)
                .append(", colorMaskingEnabled=").append(this.colorMaskingEnabled)
                .append(", composeEnabled="), this.composeEnabled, ')');
    }
}
