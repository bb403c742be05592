/*
 * Builds a table from FlowType ordinal to a fixed case number from 1 to 9, in the order FACE,
 * VOICE, BARCODE, PASSPORT, ID_FRONT, ID_BACK, CHECK_FRONT, CHECK_BACK, GENERIC_DOCUMENT. A switch
 * over the flow type can then dispatch on stable numbers.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.FlowType;

public abstract class CaptureTypeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        int[] mapping = new int[FlowType.values().length];
        // A constant missing from FlowType at run time raises NoSuchFieldError; the catch leaves
        // that slot at 0, so no case matches it.
        try {
            mapping[FlowType.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.BARCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.PASSPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.ID_FRONT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.ID_BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.CHECK_FRONT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.CHECK_BACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.GENERIC_DOCUMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = mapping;
    }
}
