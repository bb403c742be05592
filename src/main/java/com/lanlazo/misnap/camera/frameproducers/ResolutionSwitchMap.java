/*
 * Builds an int table so a switch over Resolution can run on small case numbers: FHD gets 1, HD
 * gets 2, and other constants stay 0.
 */
package com.lanlazo.misnap.camera.frameproducers;

import com.lanlazo.misnap.core.Resolution;

// Maps Resolution ordinals to switch case indices.
public abstract class ResolutionSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$Resolution;

    static {
        int[] resolutions = new int[Resolution.values().length];
        // The NoSuchFieldError guard means a Resolution enum without this constant at runtime
        // leaves the slot at 0 instead of failing class initialisation.
        try {
            resolutions[Resolution.FHD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resolutions[Resolution.HD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$Resolution = resolutions;
    }
}
