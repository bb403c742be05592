/*
 * Holds the region option for check capture. clone makes a separate object by encoding this to a
 * JSON string with Json.Default and decoding it through the Companion serializer.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.Serializable;

@Serializable(with = DocumentCheckSettingsSerializer.class)
public final class DocumentCheckSettings implements Cloneable {
    /**
     * Region of the check
     */
    public Region region;

    @Override
    public Object clone() {
        // Encoding or decoding exceptions propagate to the caller.
        Json json = Json.Default;
        return json.decodeFromString(Companion.serializer(), json.encodeToString(Companion.serializer(), this));
    }

    /**
     * Companion for DocumentCheckSettings
     */
    public static final FieldSerializer<DocumentCheckSettings> Companion = DocumentCheckSettingsSerializer.INSTANCE;
}
