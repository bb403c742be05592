package com.lanlazo.misnap.core;

/**
 * Companion object for FlashMode.
 */
public final class FlashModeCompanion {
}
