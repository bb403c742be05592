package com.lanlazo.misnap.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;

@Serializable(with = VoiceSettingsSerializer.class)
public final class VoiceSettings implements Cloneable {
    /**
     * Determines the context under which the session is run.
     */
    public SessionMode mode;

    /**
     * The text prompt to display to the user to say
     */
    public String prompt;

    /**
     * Advanced settings for voice
     */
    public final VoiceAdvancedSettings advanced;

    /**
     * A null mode or prompt means the value is unset. The advanced settings always start as a
     * fresh object.
     */
    public VoiceSettings(){
        this.mode = null;
        this.prompt = null;
        this.advanced = new VoiceAdvancedSettings();
    }

    /**
     * Deserialization constructor; bits of {@code seen} mark which fields were present.
     */
    public VoiceSettings(int seen, SessionMode mode, String prompt, VoiceAdvancedSettings advanced) {
        // Bit 1 covers mode, bit 2 covers prompt and bit 4 covers advanced. For example, seen = 5
        // keeps mode and advanced and leaves prompt null.
        if ((seen & 1) == 0) {
            this.mode = null;
        } else {
            this.mode = mode;
        }
        if ((seen & 2) == 0) {
            this.prompt = null;
        } else {
            this.prompt = prompt;
        }
        // If advanced was absent, it gets a fresh default object rather than null.
        if ((seen & 4) == 0) {
            this.advanced = new VoiceAdvancedSettings();
        } else {
            this.advanced = advanced;
        }
    }

    public SessionMode getMode() {
        return mode;
    }

    public String getPrompt() {
        return prompt;
    }

    /**
     * The JSON round trip gives a copy whose nested advanced settings are a separate object.
     */
    @Override
    public Object clone() {
        Json json = Json.Default;
        return json.decodeFromString(Companion.serializer(), json.encodeToString(Companion.serializer(), this));
    }

    /**
     * Companion for VoiceSettings
     */
    public static final FieldSerializer<VoiceSettings> Companion = VoiceSettingsSerializer.INSTANCE;
}
