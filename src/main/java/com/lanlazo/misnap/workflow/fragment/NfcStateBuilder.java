/*
 * Resolves the resource ids shown on the NFC status screen from the MRZ and document type in the
 * settings. It makes one animation lookup per NfcReadState, adds a search instruction lookup, and
 * packs the results into an NfcState. With no MRZ, or when a lookup throws, the ids not yet found
 * stay null.
 */
package com.lanlazo.misnap.workflow.fragment;

import android.content.Context;

import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.core.Mrz;
import com.lanlazo.misnap.nfc.NfcSettings;

import app.binding.NfcStatusResources;
import kotlin.ResultKt;

public final class NfcStateBuilder {
    public static NfcState buildNfcState(Context context, MiSnapSettings settings) {
        Integer searchingResId = null;
        Integer readingResId = null;
        Integer successResId = null;
        Integer failureResId = null;
        Integer searchInstructionResId = null;
        MiSnapSettings.Nfc nfc = settings.getNfc();
        Mrz mrz = nfc.getMrz();
        // With no MRZ, no lookup is attempted and all five ids go into NfcState as null.
        if (mrz != null) {
            // Resources resolved before a failure are kept, the rest stay null
            try 
            {
                // The document type is read before any lookup, so if this call throws, every id
                // stays null.
                com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType docType = NfcSettings.requireDocType(nfc);
                searchingResId = NfcStatusResources.getAnimationResId(context, docType, mrz, NfcReadState.SEARCHING);
                readingResId = NfcStatusResources.getAnimationResId(context, docType, mrz, NfcReadState.READING);
                successResId = NfcStatusResources.getAnimationResId(context, docType, mrz, NfcReadState.SUCCESS);
                failureResId = NfcStatusResources.getAnimationResId(context, docType, mrz, NfcReadState.FAILURE);
                // Example: if only this last lookup throws, the four animation ids are kept and
                // only the instruction id is null.
                searchInstructionResId = NfcStatusResources.getSearchInstructionResId(context, docType, mrz);
            }
            catch (Throwable th) {
                // The throwable is not rethrown, so callers always get an NfcState back.
                ResultKt.createFailure(th);
            }
        }
        // The ids are passed in the order searching, reading, success, failure, then search
        // instruction.
        return new NfcState(searchingResId, readingResId, successResId, failureResId, searchInstructionResId);
    }
}
