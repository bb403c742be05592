package com.lanlazo.misnap.core;

/**
 * Enum describing possible flash modes.
 */
public enum FlashMode {
    /**
     * The flashlight will be off
     */
    OFF,
    /**
     * The flashlight will be on
     */
    ON,
    /**
     * The flashlight will be controlled automatically
     */
    AUTO;

    /**
     * Companion object for FlashMode.
     */
    public static final FlashModeCompanion Companion = new FlashModeCompanion();
}
