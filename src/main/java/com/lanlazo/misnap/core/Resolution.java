package com.lanlazo.misnap.core;

/**
 * Camera resolutions.
 */
public enum Resolution {
    /**
     * Full HD resolution.
     */
    FHD,
    /**
     * HD resolution.
     */
    HD;

    /**
     * Companion object for Resolution.
     */
    public static final ResolutionCompanion Companion = new ResolutionCompanion();
}
