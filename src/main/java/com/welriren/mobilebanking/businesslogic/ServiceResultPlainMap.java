/*
 * Maps each ResultStatus ordinal to a case number: success 1, failed 2, error 3. Unlisted statuses
 * read 0.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ResultStatus;

/**
 * Switch lookup table for the service statuses success, failed and error.
 */
public abstract class ServiceResultPlainMap {
    public static final int[] $SwitchMap$events$ServiceStatus = new int[ResultStatus.values().length];

    static {
        // A NoSuchFieldError is ignored so that one absent constant cannot stop the remaining
        // entries from being filled.
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$events$ServiceStatus[ResultStatus.error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
