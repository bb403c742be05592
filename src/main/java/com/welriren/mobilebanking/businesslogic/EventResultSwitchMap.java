package com.welriren.mobilebanking.businesslogic;

import events.Status;

/**
 * Each lookup is guarded, so a Status constant missing at run time leaves its slot at 0 instead of
 * failing class load.
 */
public abstract class EventResultSwitchMap {
    // Maps Status ordinals to switch case indices.
    public static final int[] $SwitchMap$events$Status = new int[Status.values().length];

    static {
        try {
            $SwitchMap$events$Status[Status.success.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$events$Status[Status.failed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$events$Status[Status.error.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
