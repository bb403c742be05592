package com.lanlazo.misnap.core;

/**
 * Companion object for HapticMode
 */
public final class HapticModeCompanion {
}
