package com.lanlazo.misnap.core;

import java.util.Arrays;

/** Represents the type of document. */
public enum DocumentType {
    /**
     * Declaration order sets ordinal() and the values() order. The switch maps in the workflow
     * package use them as array indices.
     */
    CHECK_FRONT,
    CHECK_BACK,
    ID_FRONT,
    ID_BACK,
    PASSPORT,
    TD1,
    TD2,
    ONE_LINE_MRZ,
    GENERIC;
    public static final DocumentTypeCompanion Companion = new DocumentTypeCompanion();

    /**
     * Checks if {@link #CHECK_FRONT} or {@link #CHECK_BACK}.
     *
     * @return whether or not this DocumentType is a check
     */
    public final boolean isCheck() {
        // A new list is built on each call. Membership uses enum identity, so order does not
        // matter.
        DocumentType[] checks = new DocumentType[]{DocumentType.CHECK_BACK, DocumentType.CHECK_FRONT};
        return Arrays.asList(checks).contains(this);
    }

    /**
     * Checks if {@link #ONE_LINE_MRZ}, {@link #TD1}, {@link #TD2}, or {@link #PASSPORT}.
     *
     * @return whether or not this DocumentType is an mrz document
     */
    public final boolean isMrzDocument() {
        // TD2 is an MRZ document but is not in the glossy or ID groups. GENERIC belongs to no
        // group.
        DocumentType[] mrz = new DocumentType[]{DocumentType.PASSPORT, DocumentType.TD1, DocumentType.TD2, DocumentType.ONE_LINE_MRZ};
        return Arrays.asList(mrz).contains(this);
    }

    /**
     * Checks if {@link #ID_FRONT}, {@link #ID_BACK}, {@link #ONE_LINE_MRZ}, {@link #TD1}, or {@link #PASSPORT}.
     *
     * @return whether or not this DocumentType is a glossy document
     */
    public final boolean isGlossyDocument() {
        DocumentType[] glossy = new DocumentType[]{DocumentType.ID_FRONT, DocumentType.ID_BACK, DocumentType.PASSPORT, DocumentType.TD1, DocumentType.ONE_LINE_MRZ};
        return Arrays.asList(glossy).contains(this);
    }

    /**
     * Checks if {@link #ID_FRONT}, {@link #ID_BACK}, {@link #ONE_LINE_MRZ}, {@link #TD1}, or {@link #PASSPORT}.
     *
     * @return whether or not this DocumentType is an ID document
     */
    public final boolean isIdDocument() {
        // This set has the same members as isGlossyDocument. Each array is separate, so editing
        // one leaves the other unchanged.
        DocumentType[] id = new DocumentType[]{DocumentType.ID_FRONT, DocumentType.ID_BACK, DocumentType.PASSPORT, DocumentType.TD1, DocumentType.ONE_LINE_MRZ};
        return Arrays.asList(id).contains(this);
    }
}
