package com.lanlazo.misnap.core;

import jsoncodec.JsonCodec;
import kotlinx.serialization.Serializable;

/**
 * Both fields may be null. A null frameInjection means no injection settings were given.
 */
@Serializable
public final class CameraAdvancedSettings implements Cloneable {
    /**
     * Whether the advanced camera settings should be enabled or not
     */
    public Boolean enabled;

    /**
     * {@link FrameInjectionSettings}
     */
    public FrameInjectionSettings frameInjection;

    /**
     * The JSON round trip gives a copy that shares no FrameInjectionSettings object with the
     * original.
     */
    @Override
    public Object clone() {
        JsonCodec json = JsonCodec.DEFAULT;
        return json.decode(json.encode(Companion.serializer(), this), Companion.serializer());
    }

    /**
     * Companion for CameraAdvancedSettings
     */
    public static final MiSnapSettings$Camera$Advanced$Companion Companion = new MiSnapSettings$Camera$Advanced$Companion();
}
