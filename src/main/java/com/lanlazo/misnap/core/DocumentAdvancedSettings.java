/*
 * Holds a document type, a raw options list and twelve nullable Integer settings as public mutable
 * fields, and is serialized through the serializer named in its annotation. clone() builds its
 * copy by encoding this instance to a JSON string with the default Json configuration and decoding
 * that string back. The copy therefore holds only what that serializer writes and reads.
 */
package com.lanlazo.misnap.core;

import java.util.List;

/** Advanced document settings. */
@kotlinx.serialization.Serializable(with = DocumentAdvancedSettingsSerializer.class)
public final class DocumentAdvancedSettings implements Cloneable {
    public static final FieldSerializer<DocumentAdvancedSettings> Companion = DocumentAdvancedSettingsSerializer.INSTANCE;

    public DocumentType documentType;

    public List options;
    public Integer setting1;

    public Integer setting2;

    public Integer setting3;

    public Integer setting4;

    public Integer setting5;

    public Integer setting6;

    public Integer setting7;

    public Integer setting8;

    public Integer setting9;

    public Integer setting10;

    public Integer setting11;

    public Integer setting12;

    @Override
    public final Object clone() {
        // deep copy by serializing and deserializing this instance
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        FieldSerializer<DocumentAdvancedSettings> companion = Companion;
        // Encoding and decoding both use the serializer from the same Companion, so the two halves
        // match; any exception from either step propagates out of clone.
        return (DocumentAdvancedSettings) json.decodeFromString(companion.serializer(), json.encodeToString(companion.serializer(), this));
    }

    /**
     * Sets the {@link DocumentType}.
     *
     * @param documentType the document type
     */
    public final void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }
}
