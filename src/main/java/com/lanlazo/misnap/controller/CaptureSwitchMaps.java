/*
 * Builds three int tables that let switches over FlowType, DocumentType and
 * DocumentClassification.Type run on small case numbers. A switch reads table[value.ordinal()] and
 * branches on the number it finds. Each constant listed below gets a fixed number starting at 1,
 * in the order written here and not in ordinal order. Slots never assigned stay 0, and no case
 * numbered from 1 matches 0. Each table pairs only with its own switch. CaptureTypeSwitchMap also
 * numbers FlowType but gives CHECK_FRONT 2 where this table gives it 1, so the two tables cannot
 * be swapped.
 */
package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.DocumentClassification;
import com.lanlazo.misnap.core.DocumentType;
import com.lanlazo.misnap.core.FlowType;

// Maps FlowType, DocumentType and DocumentClassification.Type ordinals to switch case indices.
public abstract class CaptureSwitchMaps {
    /**
     * Indexed by FlowType.ordinal(). Holds 1 through 8 for the eight flows assigned below.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;
    /**
     * Indexed by DocumentType.ordinal(). ONE_LINE_MRZ, TD2 and TD1 get case numbers of their own,
     * separate from ID_FRONT, ID_BACK and PASSPORT.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$DocumentType;
    /**
     * Indexed by DocumentClassification.Type.ordinal(). UNKNOWN is assigned 1, so it reaches a
     * real case rather than the unassigned 0.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$DocumentClassification$Type;

    static {
        // Sizing by values().length gives every constant present at initialisation a slot, so a
        // lookup by ordinal cannot go out of bounds.
        int[] flowTypes = new int[FlowType.values().length];
        // Catching NoSuchFieldError lets a runtime enum that lacks this constant skip the entry
        // instead of failing the whole class initialisation. The remaining entries are still
        // filled.
        try {
            flowTypes[FlowType.CHECK_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.CHECK_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.PASSPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.GENERIC_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.ID_FRONT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.ID_BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.BARCODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.FACE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = flowTypes;
        // Example: whatever ordinal TD2 has, its slot receives 5, so a switch on DocumentType.TD2
        // runs the code for case 5.
        int[] documentTypes = new int[DocumentType.values().length];
        try {
            documentTypes[DocumentType.CHECK_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.CHECK_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.ID_FRONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.ONE_LINE_MRZ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.TD2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.ID_BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.TD1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.PASSPORT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            documentTypes[DocumentType.GENERIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$DocumentType = documentTypes;
        // The fourteen classification types are numbered 1 through 14. For instance, GIFT_CARD
        // reads back 12 and LIBRARY_CARD reads back 14.
        int[] classificationTypes = new int[DocumentClassification.Type.values().length];
        try {
            classificationTypes[DocumentClassification.Type.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.ID_FRONT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.ID_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.DL_FRONT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.DL_BACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.RP_FRONT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.PASSPORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.PASSPORT_CARD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.GENERIC_FRONT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.GENERIC_BACK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.EDUCATION_ID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.GIFT_CARD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.HEALTH_INSURANCE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            classificationTypes[DocumentClassification.Type.LIBRARY_CARD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$DocumentClassification$Type = classificationTypes;
    }
}
