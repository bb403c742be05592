/*
 * Lookup array indexed by ResultStatus ordinal, holding 1 for success, 2 for failed and 3 for
 * error; other slots stay 0.
 */
package com.welriren.mobilebanking.businesslogic;

import app.events3.ResultStatus;

public abstract class EventResultSwitchMapAlt {
    // Maps Status ordinals to switch case indices.
    public static final int[] eventResultSwitchMap = new int[ResultStatus.values().length];

    static {
        // A separate try per slot keeps a missing constant from affecting the other slots.
        try {
            eventResultSwitchMap[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventResultSwitchMap[ResultStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventResultSwitchMap[ResultStatus.error.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
