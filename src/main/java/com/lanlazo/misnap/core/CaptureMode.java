package com.lanlazo.misnap.core;

/**
 * Enum describing MiSnap capture mode settings.
 */
public enum CaptureMode {
    /**
     * Ordinals follow declaration order: AUTO is 0 and MANUAL is 1.
     */
    AUTO,
    MANUAL
}
