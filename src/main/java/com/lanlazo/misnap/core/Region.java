package com.lanlazo.misnap.core;

/**
 * Enum describing the possible regions valid for MiSnap.
 */
public enum Region {
    /**
     * United States
     */
    US(0),
    /**
     * Global
     */
    GLOBAL(1);

    /**
     * Companion object for Region.
     */
    public static final RegionCompanion Companion = new RegionCompanion();

    /**
     * This is an explicit number and does not depend on constant order. US is 0 and GLOBAL is 1.
     */
    private final int value;

    Region(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
