/*
 * Static table indexed by ResultStatus ordinal: success gives 1, failed 2, error 3, and any other
 * slot stays 0.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ResultStatus;

public abstract class EventResultSwitchMap {
    // Maps Status ordinals to switch case indices.
    public static final int[] $SwitchMap$events$Status = new int[ResultStatus.values().length];

    static {
        // Each slot is filled in its own try, so a missing constant leaves only that slot at 0.
        try {
            $SwitchMap$events$Status[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$events$Status[ResultStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$events$Status[ResultStatus.error.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
