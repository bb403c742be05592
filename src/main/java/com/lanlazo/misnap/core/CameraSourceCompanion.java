package com.lanlazo.misnap.core;

/**
 * Companion object for CameraSource.
 */
public final class CameraSourceCompanion {
}
