/*
 * Maps each ResultStatus ordinal to a case number. Error comes second here: success 1, error 2,
 * failed 3.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ResultStatus;

/**
 * Switch lookup table for the service statuses success, error and failed.
 */
public abstract class ServiceResultErrorFirstMap {
    /**
     * Lookup is table[status.ordinal()]. Cancelled, and any constant not set below, reads 0.
     */
    public static final int[] $SwitchMap$events$ServiceStatus = new int[ResultStatus.values().length];

    static {
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
