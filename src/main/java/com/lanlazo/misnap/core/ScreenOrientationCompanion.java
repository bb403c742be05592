package com.lanlazo.misnap.core;

/**
 * Companion object for ScreenOrientation.
 */
public final class ScreenOrientationCompanion {
}
