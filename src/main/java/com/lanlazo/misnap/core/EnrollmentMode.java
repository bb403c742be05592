package com.lanlazo.misnap.core;

/** Selects the enrollment mode. */
public enum EnrollmentMode {
    /**
     * Declaration order sets ordinal() and the order returned by values().
     */
    Enrollment,
    Verification
}
