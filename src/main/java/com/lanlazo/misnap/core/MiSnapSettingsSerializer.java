package com.lanlazo.misnap.core;

import jsoncodec.WrappingSerializer;
import kotlinx.serialization.KSerializer;

public final class MiSnapSettingsSerializer extends WrappingSerializer {
    /**
     * Building this instance calls MiSnapSettings.Companion.serializer() when the class
     * initializes.
     */
    public static final MiSnapSettingsSerializer instance = new MiSnapSettingsSerializer(MiSnapSettings.Companion.serializer());

    public MiSnapSettingsSerializer(KSerializer serializer) {
        super(serializer);
    }
}
