/*
 * Builds a table from BarcodeFeedbackMode ordinal to a fixed case number: ALWAYS 1, MANUAL 2,
 * WARNINGS 3, NEVER 4. A switch can then branch on these numbers rather than on ordinals that may
 * shift.
 */
package com.lanlazo.misnap.workflow.fragment;

public abstract class BarcodeFeedbackSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$workflow$fragment$BarcodeFeedbackMode;

    static {
        int[] mapping = new int[BarcodeFeedbackMode.values().length];
        // If a constant is absent from the enum at run time, NoSuchFieldError is swallowed and its
        // slot keeps the default 0, which matches no case.
        try {
            mapping[BarcodeFeedbackMode.ALWAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BarcodeFeedbackMode.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BarcodeFeedbackMode.WARNINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BarcodeFeedbackMode.NEVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$workflow$fragment$BarcodeFeedbackMode = mapping;
    }
}
