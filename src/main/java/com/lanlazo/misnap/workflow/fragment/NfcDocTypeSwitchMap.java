/*
 * Maps NFC document type ordinals to case numbers EU_DL 1, ID 2, PASSPORT 3.
 * NfcManualEntryHelpFactory reads it to choose a help layout.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType;

public abstract class NfcDocTypeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType;

    static {
        int[] mapping = new int[MiSnapSettings$Nfc$Advanced$DocType.values().length];
        // Guarded so that a missing constant leaves slot 0 rather than failing initialisation.
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.EU_DL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiSnapSettings$Nfc$Advanced$DocType.PASSPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType = mapping;
    }
}
