/*
 * Maps NFC document type ordinals to case numbers EU_DL 1, ID 2, PASSPORT 3.
 * NfcManualEntryHelpResolver uses it to choose the manual entry help layout.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType;

public abstract class DocTypeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType;

    static {
        int[] mapping = new int[MiSnapSettings$Nfc$Advanced$DocType.values().length];
        // Each assignment is guarded, so a constant missing at run time just keeps slot 0.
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
