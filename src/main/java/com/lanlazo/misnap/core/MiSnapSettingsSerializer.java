/*
 * Wraps the MiSnapSettings serializer in a JsonTransformingSerializer that overrides neither
 * transform, so JSON passes through unchanged. instance is a shared, ready-made copy.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.json.JsonTransformingSerializer;
import kotlinx.serialization.KSerializer;

public final class MiSnapSettingsSerializer extends JsonTransformingSerializer {
    public static final MiSnapSettingsSerializer instance = new MiSnapSettingsSerializer(MiSnapSettings.Companion.serializer());

    public MiSnapSettingsSerializer(KSerializer serializer) {
        super(serializer);
    }
}
