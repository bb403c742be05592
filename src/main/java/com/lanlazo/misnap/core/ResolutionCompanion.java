package com.lanlazo.misnap.core;

/**
 * Companion object for Resolution.
 */
public final class ResolutionCompanion {
}
