package com.lanlazo.misnap.core;

/**
 * Enum describing speed settings with their numeric values.
 */
public enum Speed {
    FAST(1),
    MEDIUM(2),
    SLOW(3);

    /**
     * The explicit values are 1 to 3, while ordinals are 0 to 2, so do not read the values through
     * ordinal().
     */
    private final int value;

    Speed(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final SpeedCompanion Companion = new SpeedCompanion();
}
