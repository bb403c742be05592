package com.lanlazo.misnap.core;

/**
 * Companion object for Region2.
 */
public final class RegionCompanion {
}
