package com.lanlazo.misnap.core;

import android.util.Size;

/**
 * Stand-in for the capture SDK's camera configuration (shrunk name o_2), which the SDK is not served with: the
 * camera a session uses, as app.camera.CalendarAdapter picks it.
 */
public class o_2 {
    public final boolean usePreview;
    public final boolean continuousFocus;
    public final boolean flashSupported;
    public final Size previewSize;
    public final Size analysisSize;
    public final Size pictureSize;
    public final String hardwareLevel;
    public final String lensFacing;
    public final Object extra1;
    public final Object extra2;

    public o_2(boolean usePreview, boolean continuousFocus, boolean flashSupported, Size previewSize, Size analysisSize,
               Size pictureSize, String hardwareLevel, String lensFacing, Object extra1, Object extra2) {
        this.usePreview = usePreview;
        this.continuousFocus = continuousFocus;
        this.flashSupported = flashSupported;
        this.previewSize = previewSize;
        this.analysisSize = analysisSize;
        this.pictureSize = pictureSize;
        this.hardwareLevel = hardwareLevel;
        this.lensFacing = lensFacing;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }
}
