/*
 * At class initialisation, tries once to load misnapLicenseVerifier. An UnsatisfiedLinkError only
 * sets nativeLoaded to false. licenseVerifier gets the wrapper either way, so it is never null.
 */
package com.lanlazo.misnap.core;

import com.lanlazo.misnap.core.internal.LicensingNativeWrapper;

/**
 * Loads the required Licensing native dependencies.
 */
public abstract class LicensingLoader {

    public static final boolean nativeLoaded;
    public static final LicensingNativeWrapper licenseVerifier;
    static {
        LicensingNativeWrapper wrapper = new LicensingNativeWrapper();
        boolean nativeLoadedFlag;
        try {
            System.loadLibrary("misnapLicenseVerifier");
            nativeLoadedFlag = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLoadedFlag = false;
        }
        nativeLoaded = nativeLoadedFlag;
        licenseVerifier = wrapper;
    }
}
