package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.Orientation;

// Maps Orientation ordinals to switch case indices.
public abstract class OrientationSwitchMap {
    /**
     * LANDSCAPE, PORTRAIT and DEVICE map to 1 through 3.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$Orientation;

    static {
        int[] orientations = new int[Orientation.values().length];
        // A constant missing at runtime is skipped, keeping 0, instead of failing class
        // initialization.
        try {
            orientations[Orientation.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[Orientation.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[Orientation.DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$Orientation = orientations;
    }
}
