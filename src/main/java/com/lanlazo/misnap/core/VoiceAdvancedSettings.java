package com.lanlazo.misnap.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;

/**
 * Advanced settings specific to voice.
 */
@Serializable(with = VoiceAdvancedSettingsSerializer.class)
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
        Json json = Json.Default;
        return json.decodeFromString(Companion.serializer(), json.encodeToString(Companion.serializer(), this));
    }

    /**
     * Companion for VoiceAdvancedSettings
     */
    public static final FieldSerializer<VoiceAdvancedSettings> Companion = VoiceAdvancedSettingsSerializer.INSTANCE;
}
