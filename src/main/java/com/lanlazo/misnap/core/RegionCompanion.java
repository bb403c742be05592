package com.lanlazo.misnap.core;

/**
 * Companion object for Region.
 */
public final class RegionCompanion {
}
