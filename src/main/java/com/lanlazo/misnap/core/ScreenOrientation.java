package com.lanlazo.misnap.core;

/**
 * Screen orientation options.
 */
public enum ScreenOrientation {
    /**
     * Orientation for device lying horizontally
     */
    LANDSCAPE,
    /**
     * Orientation for device lying vertically
     */
    PORTRAIT,
    /**
     * Allows the device orientation to determine the screen orientation
     */
    DEVICE;

    /**
     * Companion object for ScreenOrientation.
     */
    public static final ScreenOrientationCompanion Companion = new ScreenOrientationCompanion();
}
