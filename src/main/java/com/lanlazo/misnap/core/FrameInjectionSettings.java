package com.lanlazo.misnap.core;

import jsoncodec.JsonCodec;
import kotlinx.serialization.Serializable;
import serialchecks.FieldChecks;

/**
 * Frame injection settings for the camera.
 */
@Serializable
public final class FrameInjectionSettings implements Cloneable {
    /**
     * The first frame to use in injection
     */
    public final int startFrame;

    /**
     * The number of frames to include in injection
     */
    public final int frameCount;

    /**
     * Overlay settings for injection
     */
    public final FrameInjectionOverlay overlay;

    /**
     * Deserialization constructor; startFrame and frameCount are required.
     */
    public FrameInjectionSettings(int seen, int startFrame, int frameCount, FrameInjectionOverlay overlay) {
        // Bits 1 and 2 are both required. For example, seen = 1 or seen = 4 fails this check.
        if (3 != (seen & 3)) {
            FieldChecks.throwMissingFields(seen, 3, MiSnapSettings$Camera$Advanced$FrameInjection$$serializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throw null raises a NullPointerException, so the
            // object is never built with required fields missing.
            throw null;
        }
        this.startFrame = startFrame;
        this.frameCount = frameCount;
        // Bit 4 is optional, and an absent overlay is stored as null.
        if ((seen & 4) == 0) {
            this.overlay = null;
        } else {
            this.overlay = overlay;
        }
    }

    /**
     * The copy comes from a JSON round trip, so the overlay is a separate object in the copy.
     */
    @Override
    public Object clone() {
        JsonCodec json = JsonCodec.DEFAULT;
        return json.decode(json.encode(Companion.serializer(), this), Companion.serializer());
    }

    /**
     * Companion for FrameInjectionSettings
     */
    public static final MiSnapSettings$Camera$Advanced$FrameInjection$Companion Companion = new MiSnapSettings$Camera$Advanced$FrameInjection$Companion();

}
