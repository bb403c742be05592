/*
 * Builds, once at class load, a table indexed by FlowType.ordinal() that holds case numbers 1 to 9
 * for a switch over FlowType. BARCODE gets no entry and keeps the array default 0, a value no case
 * number uses. For example NFC has ordinal 8 and maps to 2. Each store sits in its own try, so a
 * constant missing at run time only leaves its slot at 0.
 */
package com.lanlazo.misnap.workflow;

import com.lanlazo.misnap.core.FlowType;

/** Maps {@link FlowType} ordinals to switch case indices. */
public abstract class DocumentFlowSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        int[] is = new int[FlowType.values().length];
        try {
            is[FlowType.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.NFC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.CHECK_FRONT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.CHECK_BACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.PASSPORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.ID_FRONT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.ID_BACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.GENERIC_DOCUMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = is;
    }
}
