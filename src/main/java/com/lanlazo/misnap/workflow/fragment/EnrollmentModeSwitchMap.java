/*
 * Maps EnrollmentMode ordinals to case numbers, Enrollment 1 and Verification 2. Any other mode
 * keeps 0.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.EnrollmentMode;

public abstract class EnrollmentModeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$EnrollmentMode;

    static {
        int[] mapping = new int[EnrollmentMode.values().length];
        // A mode missing at run time is skipped through NoSuchFieldError, keeping slot 0.
        try {
            mapping[EnrollmentMode.Enrollment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EnrollmentMode.Verification.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$EnrollmentMode = mapping;
    }
}
