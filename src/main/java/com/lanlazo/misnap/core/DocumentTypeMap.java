/*
 * Builds, once at class initialisation, a table from each DocumentType ordinal to a case number
 * from 1 to 6. Each store is guarded separately, so a constant missing at run time leaves its slot
 * at 0 and initialisation still completes.
 */
package com.lanlazo.misnap.core;

/**
 * Ordinal lookup table used by switches over {@link DocumentType}.
 */
public abstract class DocumentTypeMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$DocumentType;

    static {
        // The array is sized by values(), so every ordinal indexes in range, and a 0 slot matches
        // no case.
        int[] map = new int[DocumentType.values().length];
        try {
            map[DocumentType.CHECK_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.CHECK_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.ID_FRONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.ID_BACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.PASSPORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DocumentType.GENERIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$DocumentType = map;
    }
}
