/*
 * Builds the table for a switch over ScreenOrientation: LANDSCAPE 1, PORTRAIT 2 and DEVICE 3.
 */
package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.ScreenOrientation;

// Maps ScreenOrientation ordinals to switch case indices.
public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$ScreenOrientation;

    static {
        // Any other orientation constant keeps 0. Each NoSuchFieldError guard skips only its own
        // missing constant and keeps the table usable.
        int[] orientations = new int[ScreenOrientation.values().length];
        try {
            orientations[ScreenOrientation.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[ScreenOrientation.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[ScreenOrientation.DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$ScreenOrientation = orientations;
    }
}
