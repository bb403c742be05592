/*
 * Maps each ResultStatus ordinal to a case number: success 1, failed 2, cancelled 3, error 4. The
 * listing order matches ServiceResultCancelErrorMap.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ResultStatus;

/**
 * Switch lookup table for the service statuses success, failed, cancelled and error.
 */
public abstract class ServiceResultWithCancelMap {
    /**
     * An array sized from ResultStatus.values() starts all 0. The static block then fills the four
     * listed slots, and any other constant stays 0.
     */
    public static final int[] $SwitchMap$events$ServiceStatus = new int[ResultStatus.values().length];

    static {
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
