package com.lanlazo.misnap.core;

import jsoncodec.JsonCodec;
import kotlinx.serialization.Serializable;

/**
 * Advanced settings specific to voice.
 */
@Serializable
public final class VoiceAdvancedSettings implements Cloneable {
    /**
     * The minimum length
     */
    public Integer minLength;

    /**
     * The maximum length
     */
    public Integer maxLength;

    /**
     * The acceptance threshold
     */
    public Float threshold;

    /**
     * The copy is made by a round trip through JSON with the companion serializer, so it carries
     * only what that serializer writes.
     */
    @Override
    public Object clone() {
        JsonCodec json = JsonCodec.DEFAULT;
        return json.decode(json.encode(Companion.serializer(), this), Companion.serializer());
    }

    /**
     * Companion for VoiceAdvancedSettings
     */
    public static final MiSnapSettings$Voice$Advanced$Companion Companion = new MiSnapSettings$Voice$Advanced$Companion();
}
