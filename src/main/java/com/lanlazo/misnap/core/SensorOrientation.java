package com.lanlazo.misnap.core;

/**
 * Sensor orientation options.
 */
public enum SensorOrientation {
    /**
     * Orientation for device lying horizontally
     */
    LANDSCAPE,
    /**
     * Orientation for device lying vertically
     */
    PORTRAIT,
    /**
     * Allows the device orientation to determine the orientation
     */
    DEVICE;

    /**
     * Companion object for SensorOrientation.
     */
    public static final SensorOrientationCompanion Companion = new SensorOrientationCompanion();
}
