/*
 * At class initialisation, tries once to load the misnapCommonUtil native library and records the
 * outcome in nativeLoaded. A failure is logged instead of thrown. The wrapper is assigned either
 * way, so imageConverter is never null, even when nativeLoaded is false.
 */
package com.lanlazo.misnap.core;

import com.lanlazo.misnap.core.internal.ImageConverterNativeWrapper;

/**
 * Loads the required ImageConverter native dependencies.
 */
public abstract class ImageConverterLoader {

    public static UxpLogger logger = LoggerFactory.getLogger();

    public static final boolean nativeLoaded;
    public static final ImageConverterNativeWrapper imageConverter;
    static {
        ImageConverterNativeWrapper wrapper = new ImageConverterNativeWrapper();
        boolean nativeLoadedFlag;
        try {
            System.loadLibrary("misnapCommonUtil");
            nativeLoadedFlag = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLoadedFlag = false;
        }
        nativeLoaded = nativeLoadedFlag;
        if (!nativeLoaded) {
            logger.log("EFULL");
        }
        imageConverter = wrapper;
    }
}
