package com.lanlazo.misnap.core;

/**
 * Enum describing possible supported haptic modes.
 */
public enum HapticMode {
    /**
     * Haptics will be off.
     */
    OFF,
    /**
     * Haptics will follow the phone settings.
     */
    FOLLOW_SYSTEM,
    /**
     * Haptics will be set to vibrate only.
     */
    VIBRATE_ONLY;

    /**
     * Ordinals follow declaration order: OFF is 0, FOLLOW_SYSTEM is 1 and VIBRATE_ONLY is 2.
     */
    public static final HapticModeCompanion Companion = new HapticModeCompanion();
}
