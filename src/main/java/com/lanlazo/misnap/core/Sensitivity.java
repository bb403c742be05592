package com.lanlazo.misnap.core;

/**
 * Declaration order runs from disabled to high, so ordinal() rises with sensitivity.
 */
public enum Sensitivity {
    /**
     * Checks are disabled
     */
    NONE,
    /**
     * Low sensitivity set for checks
     */
    LOW,
    /**
     * High sensitivity set for checks
     */
    HIGH
}
