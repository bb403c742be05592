/*
 * Resolves the NFC manual entry help layout in the same way as NfcManualEntryHelpFactory, but
 * returns a WorkflowSettings. It looks up case numbers in DocTypeSwitchMap, where EU_DL is 1, ID 2
 * and PASSPORT 3.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType;
import com.lanlazo.misnap.nfc.NfcSettings;
import com.lanlazo.misnap.workflow.R;
import kotlin.ResultKt;
import support.PhoneNumberFormatter;

import java.io.Serializable;

public final class NfcManualEntryHelpResolver {

    /**
     * Maps the NFC document type of [settings] to its manual entry help layout; the layout is null when it
     * cannot be resolved.
     */
    public static WorkflowSettings resolveManualEntryHelp(MiSnapSettings settings) {
        Object fallback = null;
        Serializable result;
        try {
            // Calling getNfc on null settings throws, which the catch turns into a null layout.
            MiSnapSettings.Nfc nfc = settings.getNfc();
            MiSnapSettings$Nfc$Advanced$DocType docType;
            if (nfc != null) {
                // requireDocType runs only when an NFC block exists; a missing block gives index
                // -1 and so a null layout.
                docType = NfcSettings.requireDocType(nfc);
            } else {
                docType = null;
            }
            int index;
            if (docType == null) {
                index = -1;
            } else {
                // Case numbers from DocTypeSwitchMap: 1 is EU_DL, 2 ID, 3 PASSPORT; anything else,
                // including slot 0, leads to null.
                index = DocTypeSwitchMap.$SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType[docType.ordinal()];
            }
            int helpLayout;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        result = null;
                    } else {
                        helpLayout = R.layout.misnap_nfc_manual_entry_help_passport;
                        result = helpLayout;
                    }
                } else {
                    helpLayout = R.layout.misnap_nfc_manual_entry_help_id;
                    result = helpLayout;
                }
            } else {
                helpLayout = R.layout.misnap_nfc_manual_entry_help_eudl;
                result = helpLayout;
            }
        } catch (Throwable e) {
            // The exception is wrapped as a failure so the fallback below can replace it with
            // null.
            result = (Serializable) ResultKt.createFailure(e);
        }
        // The layout id passes through unchanged unless PhoneNumberFormatter.isFailure reports a
        // failure, in which case it is null.
        Integer helpResId = (Integer) (!PhoneNumberFormatter.isFailure(result) ? result : fallback);
        return new WorkflowSettings(helpResId);
    }
}
