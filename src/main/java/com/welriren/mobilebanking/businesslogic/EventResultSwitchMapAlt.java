package com.welriren.mobilebanking.businesslogic;

import events.Status;

/**
 * Each slot is guarded, so a missing Status constant leaves 0 rather than stopping class
 * initialization.
 */
public abstract class EventResultSwitchMapAlt {
    // Maps Status ordinals to switch case indices.
    public static final int[] eventResultSwitchMap = new int[Status.values().length];

    static {
        try {
            eventResultSwitchMap[Status.success.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventResultSwitchMap[Status.failed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventResultSwitchMap[Status.error.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
