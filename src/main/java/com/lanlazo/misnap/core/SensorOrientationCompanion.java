package com.lanlazo.misnap.core;

/**
 * Companion object for SensorOrientation.
 */
public final class SensorOrientationCompanion {
}
