/*
 * Holds an immutable pair of chip authentication flags, set only through the deserialization
 * constructor, with equals, hashCode and toString over both flags.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ErrorLogger;

/**
 * Chip authentication state of an NFC read.
 * */
@Serializable(with = MibiData$NfcChipAuthentication$$serializer.class)
public final class NfcChipAuthentication {

    /**
     * True if Chip Authentication is enabled
     * */
    public final boolean enabled;

    /**
     * True if Chip Authentication was performed
     * */
    public final boolean performed;

    /**
     * Deserialization constructor; both fields are required.
     * */
    public NfcChipAuthentication(int seen, boolean enabled, boolean performed) {
        // Bit 1 marks enabled and bit 2 marks performed, and both must be present. For example,
        // seen = 1 gives 1 & 3 = 1, which is not 3, so a missing-field exception is thrown with
        // the serializer's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MibiData$NfcChipAuthentication$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
        this.performed = performed;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (!(o instanceof NfcChipAuthentication)) return false;
        NfcChipAuthentication that = (NfcChipAuthentication) o;
        // Compares enabled first, then performed, so equality needs both flags to match.
        if (this.enabled != that.enabled) return false;
        return (this.performed == that.performed);
    }

    @Override
    public int hashCode() {
        int result;
        // Each flag counts as 1 or 0, so the hash is 0, 1, 31 or 32. For example, enabled true and
        // performed false gives 31 * 1 + 0 = 31.
        result = enabled ? 1 : 0;
        result = 31 * result + (performed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return ErrorLogger.appendBooleanAndChar(new StringBuilder("NfcChipAuthentication(enabled=").append(this.enabled).append(", performed="), this.performed, ')');
    }

    public static final MibiData$NfcChipAuthentication$Companion Companion;

    static {
        Companion = new MibiData$NfcChipAuthentication$Companion();
    }
}
