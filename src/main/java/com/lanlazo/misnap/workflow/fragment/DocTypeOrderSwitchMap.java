/*
 * Maps each NFC document type ordinal to a case number, in the order PASSPORT 1, ID 2, EU_DL 3.
 * This order differs from DocTypeSwitchMap, so a case number means different things in the two
 * tables.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType;

public abstract class DocTypeOrderSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType;

    static {
        int[] mapping = new int[MiSnapSettings$Nfc$Advanced$DocType.values().length];
        // A document type absent at run time leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.PASSPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.EU_DL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType = mapping;
    }
}
